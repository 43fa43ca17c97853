/*
 * Builds the in-app message dialog's view tree by hand from an Anko context: a vertical,
 * horizontally centered LinearLayout holding a close icon, a title, a body and an optional button.
 * The texts come from the title, body and action strings in the stored arguments bundle. Both
 * click handlers call back into the owning dialog fragment, which either closes the dialog or
 * opens the action URL. ActionLifecycleCallbacks later finds the button by its id and replaces its
 * listener.
 */
package app.vpn.client.ui.modal;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellevan.secure.ui.modal.InAppMessageDialogFragment;
import com.lifetimevpn.secure.R;

import app.remote.ViewUtils;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

/**
 * Builds the in-app message: a close icon, the title, the body and, when it has a label, the
 * action button, read from the dialog's arguments. The owner must be the InAppMessageDialogFragment.
 */
public final class InAppMessageScreen {
    public final Bundle arguments;

    public InAppMessageScreen(Bundle arguments) {
        this.arguments = arguments;
    }

    public View createView(AnkoContext ui) {
        // Both casts assume the Anko context implementation and an InAppMessageDialogFragment
        // owner; any other type throws a ClassCastException.
        AnkoContextImpl uiImpl = (AnkoContextImpl) ui;
        Context context = uiImpl.getCtx();
        final InAppMessageDialogFragment owner = (InAppMessageDialogFragment) uiImpl.getOwner();
        // One 16dp value, converted once, pads the root on every side and pads the body above and
        // below.
        int padding = ViewUtils.dip(context, 16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundResource(R.drawable.dialog_background);

        ImageView close = new ImageView(context);
        close.setImageResource(R.drawable.ic_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                owner.dismiss();
            }
        });
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // END gravity puts the close icon at the end edge, overriding the root's centered gravity
        // for this one child.
        closeParams.gravity = Gravity.END;
        root.addView(close, closeParams);

        TextView title = new TextView(context);
        title.setId(R.id.title);
        title.setGravity(Gravity.CENTER);
        // A missing key gives null, which leaves the title blank.
        title.setText(arguments.getString("title"));
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView body = new TextView(context);
        body.setId(R.id.description);
        body.setGravity(Gravity.CENTER);
        body.setPadding(0, padding, 0, padding);
        body.setText(arguments.getString("body"));
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        String action = arguments.getString("action");
        // A null or empty action leaves the button out, so the dialog offers no action and has no
        // button1 view for ActionLifecycleCallbacks to find.
        if (action != null && action.length() > 0) {
            Button button = new Button(context);
            // ActionLifecycleCallbacks looks up this id to swap in a listener that reports the
            // click to Firebase before it opens the URL.
            button.setId(android.R.id.button1);
            button.setText(action);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    owner.openActionUrl();
                }
            });
            root.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Root is registered with the Anko context before it is returned.
        ui.addView(root, null);
        return root;
    }
}
