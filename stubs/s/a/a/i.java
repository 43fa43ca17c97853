// Stands in for Anko's AnkoLogger under its shrunk name s.a.a.i; it leads to s.a.a.i_2.
package s.a.a;

public interface i extends i_2 {
}
