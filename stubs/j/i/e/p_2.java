// Stands in for core's TaskStackBuilder under its shrunk name j.i.e.p_2.
package j.i.e;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import java.util.AbstractList;
import java.util.List;

/** TaskStackBuilder under its shrunk name: wraps one real builder. */
public final class p_2 {

    private final TaskStackBuilder builder;

    /** The builder's intents, in order; each item is the builder's own Intent. */
    public final List<Intent> a_4;

    public p_2(Context context) {
        this.builder = TaskStackBuilder.create(context);
        this.a_4 = new AbstractList<Intent>() {
            @Override
            public Intent get(int index) {
                return builder.editIntentAt(index);
            }

            @Override
            public int size() {
                return builder.getIntentCount();
            }
        };
    }

    /** TaskStackBuilder.addNextIntentWithParentStack. */
    public p_2 a(Intent nextIntent) {
        builder.addNextIntentWithParentStack(nextIntent);
        return this;
    }

    /** TaskStackBuilder.startActivities. */
    public void b() {
        builder.startActivities();
    }
}
