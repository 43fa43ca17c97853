// Stand-in for Play services Tasks' SuccessContinuation (com.google.android.gms.tasks.SuccessContinuation), shrunk name.
package g.g.b.b.m;

public interface g<TResult, TContinuationResult> {
    h_2<TContinuationResult> a(TResult result) throws Exception;
}
