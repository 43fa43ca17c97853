// Stand-in for Play services Tasks' Continuation (com.google.android.gms.tasks.Continuation), shrunk name.
package g.g.b.b.m;

public interface a<TResult, TContinuationResult> {
    TContinuationResult a(h_2<TResult> task) throws Exception;
}
