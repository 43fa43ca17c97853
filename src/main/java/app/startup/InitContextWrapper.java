package app.startup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Lets code that asks for an application context receive the wrapped activity, as MoPubInitializer
 * sets it up.
 */
public final class InitContextWrapper extends ContextWrapper
{
    public InitContextWrapper(Activity activity, final Context context) {
        super(context);
    }

    // The wrapped base context is handed out as the application context.
    @Override
    public Context getApplicationContext() {
        return this.getBaseContext();
    }
}
