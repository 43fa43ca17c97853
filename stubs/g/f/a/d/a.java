// Stand-in for Beta (com.crashlytics.android.beta.Beta), shrunk name: does nothing here.
package g.f.a.d;

public class a {
}
