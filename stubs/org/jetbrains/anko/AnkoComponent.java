// Stands in for Anko's AnkoComponent (org.jetbrains.anko.AnkoComponent); the work is in s.a.a.AnkoComponent.
package org.jetbrains.anko;

/** AnkoComponent by its real name; createView(AnkoContext) comes from s.a.a.AnkoComponent. */
public interface AnkoComponent<T> extends s.a.a.AnkoComponent<T> {
}
