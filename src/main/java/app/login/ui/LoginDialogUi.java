/*
 * Builds the login or sign-up dialog view tree from Anko factories and AppCompat widgets, taking
 * the mode from isSignUp on the LoginDialogFragment that owns the AnkoContext. A RelativeLayout
 * root holds a title on non-large screens, a top-right close icon and a centred TableLayout with
 * the form rows, the submit button and, at login only, the forgot-password and new-user links. The
 * input widgets are stored in Kotlin Ref.ObjectRef boxes shared with SubmitHandler and
 * SignInButtonState, which read them later on click or text change. The submit button starts
 * disabled, and watchers on each shown input call one shared SignInButtonState. addDivider appends
 * the thin separator rows between form rows.
 */
package app.login.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lifetimevpn.secure.R;
import com.ellevan.secure.ui.login.LoginDialogFragment;

import app.remote.ViewUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import org.jetbrains.anko.$$Anko$Factories$Sdk27View;
import org.jetbrains.anko.$$Anko$Factories$Sdk27ViewGroup;
import org.jetbrains.anko.AnkoComponent;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko._LinearLayout;
import org.jetbrains.anko.design.$$Anko$Factories$DesignView;
import org.jetbrains.anko.design.$$Anko$Factories$DesignViewGroup;
import org.jetbrains.anko.design._TextInputLayout;
import org.jetbrains.anko.internals.AnkoInternals.AnkoContextThemeWrapper;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.AnkoException;
import org.jetbrains.anko.CustomLayoutPropertiesKt;
import org.jetbrains.anko._FrameLayout;
import org.jetbrains.anko._RelativeLayout;
import org.jetbrains.anko._TableLayout;
import org.jetbrains.anko._TableRow;

/**
 * An AnkoComponent with no fields, so createView is its entry point and all state lives in locals
 * and the handlers it creates, each of which receives this instance as outer.
 */
public final class LoginDialogUi implements AnkoComponent {
    @Override
    public View createView(AnkoContext ui) {
        // Anko factory function; invoking it with a Context yields a new _RelativeLayout that is
        // not yet attached to ui.
        Function1<Context, _RelativeLayout> relativeLayoutFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getRELATIVE_LAYOUT();
        // The context is taken from the parent view when ui is a ViewGroup, otherwise from ctx
        // of ui cast to AnkoContextImpl.
        boolean isViewGroup = ui instanceof ViewGroup;
        Context context;
        if (isViewGroup) {
            context = ((ViewGroup) ui).getContext();
        } else {
            context = ((AnkoContextImpl) ui).getCtx();
        }
        // root stays detached while the whole subtree is assembled and is added to ui only at the
        // very end of this method.
        _RelativeLayout root = relativeLayoutFactory.invoke(context);
        // Each Ref.ObjectRef is a mutable box passed by reference to the handlers, so a handler
        // sees whatever is stored in element later, even when the handler was built before the
        // assignment; signIn, for one, is filled only after SubmitHandler is constructed.
        Ref.ObjectRef signIn = new Ref.ObjectRef();
        signIn.element = null;
        final Ref.ObjectRef username = new Ref.ObjectRef();
        username.element = null;
        final Ref.ObjectRef password = new Ref.ObjectRef();
        password.element = null;
        // firstName and lastName keep a null element in login mode, because their rows are built
        // only when isSignUp is true; every reader must test the same mode before casting them.
        final Ref.ObjectRef firstName = new Ref.ObjectRef();
        firstName.element = null;
        final Ref.ObjectRef lastName = new Ref.ObjectRef();
        lastName.element = null;
        // From here on ui is used as an AnkoContextImpl: its ctx drives the large-screen checks
        // and the preference lookup, and its owner, cast to LoginDialogFragment, supplies the
        // sign-in or sign-up mode.
        AnkoContextImpl uiContext = (AnkoContextImpl) ui;
        // The top title appears only when ViewUtils.isLargeScreen returns false; on large screens
        // only the sign_in_title heading inside the form remains.
        if (!ViewUtils.isLargeScreen(uiContext.getCtx())) {
            Context rootContext = root.getContext();
            // Reuses the context when it is already an AnkoContextThemeWrapper for the wanted
            // style and wraps it otherwise; the same test recurs for every themed widget below, so
            // a style is never wrapped twice on the same context.
            Context titleContext = !(rootContext instanceof AnkoContextThemeWrapper)
                    || ((AnkoContextThemeWrapper) rootContext).theme != R.style.PopupWindowTitle
                    ? new AnkoContextThemeWrapper(rootContext, R.style.PopupWindowTitle) : rootContext;
            AppCompatTextView title = new AppCompatTextView(titleContext);
            // Title text follows the mode: sign_up when isSignUp is true, sign_in otherwise; the
            // submit button repeats this choice.
            title.setText(((LoginDialogFragment) uiContext.getOwner()).isSignUp() ? com.lifetimevpn.secure.R.string.sign_up
                    : com.lifetimevpn.secure.R.string.sign_in);
            root.addView(title);
            // Wrap-content params, centred horizontally and pinned to the top edge of root, with
            // the ViewUtils.dip value for 16 as the margin on every side.
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The close icon uses ALIGN_PARENT_TOP and ALIGN_PARENT_RIGHT to sit at the top-right
            // corner.
            titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            CustomLayoutPropertiesKt.setMargin(titleParams, ViewUtils.dip(root.getContext(), 16));
            title.setLayoutParams(titleParams);
        }
        // The close icon is a plain ImageView whose click goes through a ClickListenerAdapter to
        // CloseHandler, which asks the owning fragment to close.
        Function1<Context, ImageView> imageViewFactory = $$Anko$Factories$Sdk27View.INSTANCE.getIMAGE_VIEW();
        ImageView close = imageViewFactory.invoke(root.getContext());
        close.setOnClickListener(new ClickListenerAdapter(new CloseHandler(ui, this)));
        close.setBackgroundResource(R.drawable.clickable_background);
        // One value for all four sides, so the view grows past its drawable and the
        // clickable_background covers the padded area too.
        int padding = ViewUtils.dip(close.getContext(), 16);
        close.setPadding(padding, padding, padding, padding);
        // Large screens use ic_close_circle by resource id; other screens load ic_close through
        // AppCompatResources with the ui context.
        if (ViewUtils.isLargeScreen(uiContext.getCtx())) {
            close.setImageResource(R.drawable.ic_close_circle);
        } else {
            close.setImageDrawable(AppCompatResources.getDrawable(uiContext.getCtx(), R.drawable.ic_close));
        }
        root.addView(close);
        // Pinned to the top-right corner of root whether or not the title was added.
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        close.setLayoutParams(closeParams);
        Function1<Context, _TableLayout> tableLayoutFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getTABLE_LAYOUT();
        // dialog is the outer table: its first row hosts the nested form table, its second the
        // submit button, and at login a third holds the links.
        _TableLayout dialog = tableLayoutFactory.invoke(root.getContext());
        ViewUtils.setBackgroundDrawableRes(dialog, R.drawable.dialog_background);
        Function1<Context, _TableRow> formRowFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getTABLE_ROW();
        _TableRow formRow = formRowFactory.invoke(dialog.getContext());
        Function1<Context, _TableLayout> formFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getTABLE_LAYOUT();
        // form is a separate TableLayout inside one row of dialog, so its two columns, hint text
        // and input, are sized apart from the button and link rows.
        _TableLayout form = formFactory.invoke(formRow.getContext());
        form.setId(R.id.form);
        ViewUtils.setPadding(form, ViewUtils.dip(form.getContext(), 10));
        Function1<Context, _TableRow> titleRowFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getTABLE_ROW();
        _TableRow titleRow = titleRowFactory.invoke(form.getContext());
        Context titleRowContext = titleRow.getContext();
        if (!(titleRowContext instanceof AnkoContextThemeWrapper)
                || ((AnkoContextThemeWrapper) titleRowContext).theme != R.style.LoginDialogTitle) {
            titleRowContext = new AnkoContextThemeWrapper(titleRowContext, R.style.LoginDialogTitle);
        }
        // The heading uses sign_in_title in both modes, unlike the top title and the button.
        AppCompatTextView signInTitle = new AppCompatTextView(titleRowContext);
        signInTitle.setText(R.string.sign_in_title);
        ViewUtils.setPadding(signInTitle, ViewUtils.dip(signInTitle.getContext(), 10));
        // Called after setPadding; in the other order the uniform 10 would overwrite the 12 on the
        // bottom edge.
        ViewUtils.setBottomPadding(signInTitle, ViewUtils.dip(signInTitle.getContext(), 12));
        titleRow.addView(signInTitle);
        // Span 2 with weight 1 makes the heading cover both form columns instead of sitting in the
        // hint column only.
        TableRow.LayoutParams signInTitleParams = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
        signInTitleParams.span = 2;
        signInTitle.setLayoutParams(signInTitleParams);
        form.addView(titleRow);
        // One divider follows the heading and one follows each field row, each appended straight
        // to form.
        addDivider(form);
        Function1<Context, _TableRow> emailRowFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getTABLE_ROW();
        _TableRow emailRow = emailRowFactory.invoke(form.getContext());
        // A 54dp minimum height and CENTER_VERTICAL gravity line the hint up with its input.
        // Every field row uses the same values.
        emailRow.setMinimumHeight(ViewUtils.dip(emailRow.getContext(), 54));
        emailRow.setGravity(Gravity.CENTER_VERTICAL);
        // First column of the row: a TextView themed LoginDialogHint that labels the field.
        Context emailRowContext = emailRow.getContext();
        Context emailHintContext = !(emailRowContext instanceof AnkoContextThemeWrapper)
                || ((AnkoContextThemeWrapper) emailRowContext).theme != R.style.LoginDialogHint
                ? new AnkoContextThemeWrapper(emailRowContext, R.style.LoginDialogHint) : emailRowContext;
        TextView emailHint = new AppCompatTextView(emailHintContext);
        emailHint.setText(R.string.email);
        emailRow.addView(emailHint);
        Context emailInputBaseContext = emailRow.getContext();
        // Second column: the input is themed LoginDialogInput, decided from the row's context as
        // the hint was.
        Context emailInputContext = !(emailInputBaseContext instanceof AnkoContextThemeWrapper)
                || ((AnkoContextThemeWrapper) emailInputBaseContext).theme != R.style.LoginDialogInput
                ? new AnkoContextThemeWrapper(emailInputBaseContext, R.style.LoginDialogInput) : emailInputBaseContext;
        // The id is username, matching the Ref it is stored in and the UsernameWatcher attached
        // near the end.
        AppCompatEditText emailInput = new AppCompatEditText(emailInputContext);
        emailInput.setId(R.id.username);
        // Prefills the value stored under the key email in the default SharedPreferences; an
        // absent key yields an empty field.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(uiContext.getCtx());
        emailInput.setText(preferences.getString("email", ""));
        emailInput.setInputType(33);
        emailInput.setImeOptions(268435461);
        // A minimum width of 8 ems keeps the empty field from collapsing; each input in the form
        // uses the same value.
        emailInput.setMinEms(8);
        ViewUtils.setBackgroundColorRes(emailInput, R.color.transparent);
        emailRow.addView(emailInput);
        // Weight 1.0 lets the input take the width the hint column leaves in the row.
        emailInput.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        // Stored once the widget is configured, before SubmitHandler and SignInButtonState are
        // built from the same Ref.
        username.element = emailInput;
        form.addView(emailRow);
        addDivider(form);
        Function1<Context, _TableRow> passwordRowFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getTABLE_ROW();
        _TableRow passwordRow = passwordRowFactory.invoke(form.getContext());
        passwordRow.setMinimumHeight(ViewUtils.dip(passwordRow.getContext(), 54));
        passwordRow.setGravity(Gravity.CENTER_VERTICAL);
        Context passwordRowContext = passwordRow.getContext();
        Context passwordHintContext = !(passwordRowContext instanceof AnkoContextThemeWrapper)
                || ((AnkoContextThemeWrapper) passwordRowContext).theme != R.style.LoginDialogHint
                ? new AnkoContextThemeWrapper(passwordRowContext, R.style.LoginDialogHint) : passwordRowContext;
        TextView passwordHint = new AppCompatTextView(passwordHintContext);
        passwordHint.setText(R.string.password);
        passwordRow.addView(passwordHint);
        // The password field sits inside a Material TextInputLayout, which supplies the end icon
        // configured below.
        Function1<Context, _TextInputLayout> textInputLayoutFactory = $$Anko$Factories$DesignViewGroup.INSTANCE.getTEXT_INPUT_LAYOUT();
        _TextInputLayout passwordLayout = textInputLayoutFactory.invoke(passwordRow.getContext());
        Function1<Context, TextInputEditText> textInputEditTextFactory = $$Anko$Factories$DesignView.INSTANCE.getTEXT_INPUT_EDIT_TEXT();
        Context passwordLayoutContext = passwordLayout.getContext();
        // The TextInputEditText is themed from the layout's context rather than the row's, because
        // the layout becomes its parent.
        TextInputEditText passwordInput = textInputEditTextFactory.invoke(!(passwordLayoutContext instanceof AnkoContextThemeWrapper)
                || ((AnkoContextThemeWrapper) passwordLayoutContext).theme != R.style.LoginDialogInput
                ? new AnkoContextThemeWrapper(passwordLayoutContext, R.style.LoginDialogInput) : passwordLayoutContext);
        passwordInput.setId(R.id.password);
        passwordInput.setInputType(129);
        // In sign-up mode Next moves on to the name fields; at login Done ends entry. Both keep
        // the no-extract-UI flag.
        passwordInput.setImeOptions((((LoginDialogFragment) uiContext.getOwner()).isSignUp() ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE) | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        passwordInput.setMinEms(8);
        ViewUtils.setBackgroundColorRes(passwordInput, R.color.transparent);
        passwordLayout.addView(passwordInput);
        password.element = passwordInput;
        // The layout's own hint is turned off; the TextView in the first column already labels the
        // field.
        passwordLayout.setHintEnabled(false);
        // END_ICON_PASSWORD_TOGGLE shows or hides the typed text, drawn with btn_pwd_selector
        // instead of the default icon.
        passwordLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        passwordLayout.setEndIconDrawable(R.drawable.btn_pwd_selector);
        passwordRow.addView(passwordLayout);
        // The layout, not the EditText, is the row's child, so the weight goes on the layout.
        passwordLayout.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        form.addView(passwordRow);
        addDivider(form);
        // Sign-up mode adds first-name and last-name rows, built like the email row with their own
        // ids and dividers; at login both Refs stay null.
        if (((LoginDialogFragment) uiContext.getOwner()).isSignUp()) {
            Function1<Context, _TableRow> firstNameRowFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getTABLE_ROW();
            _TableRow firstNameRow = firstNameRowFactory.invoke(form.getContext());
            firstNameRow.setMinimumHeight(ViewUtils.dip(firstNameRow.getContext(), 54));
            firstNameRow.setGravity(Gravity.CENTER_VERTICAL);
            Context firstNameRowContext = firstNameRow.getContext();
            Context firstNameHintContext = !(firstNameRowContext instanceof AnkoContextThemeWrapper)
                    || ((AnkoContextThemeWrapper) firstNameRowContext).theme != R.style.LoginDialogHint
                    ? new AnkoContextThemeWrapper(firstNameRowContext, R.style.LoginDialogHint) : firstNameRowContext;
            TextView firstNameHint = new AppCompatTextView(firstNameHintContext);
            firstNameHint.setText(R.string.first_name);
            firstNameRow.addView(firstNameHint);
            Context firstNameInputBaseContext = firstNameRow.getContext();
            Context firstNameInputContext = !(firstNameInputBaseContext instanceof AnkoContextThemeWrapper)
                    || ((AnkoContextThemeWrapper) firstNameInputBaseContext).theme != R.style.LoginDialogInput
                    ? new AnkoContextThemeWrapper(firstNameInputBaseContext, R.style.LoginDialogInput) : firstNameInputBaseContext;
            // Id first_name; this widget is stored in firstName.element and later watched by
            // FirstNameWatcher.
            AppCompatEditText firstNameInput = new AppCompatEditText(firstNameInputContext);
            firstNameInput.setId(R.id.first_name);
            firstNameInput.setInputType(8193);
            firstNameInput.setMinEms(8);
            ViewUtils.setBackgroundColorRes(firstNameInput, R.color.transparent);
            // Same IME options value as the email field; the last-name field below uses a
            // different value.
            firstNameInput.setImeOptions(268435461);
            firstNameRow.addView(firstNameInput);
            firstNameInput.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
            firstName.element = firstNameInput;
            form.addView(firstNameRow);
            addDivider(form);
            Function1<Context, _TableRow> lastNameRowFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getTABLE_ROW();
            _TableRow lastNameRow = lastNameRowFactory.invoke(form.getContext());
            lastNameRow.setMinimumHeight(ViewUtils.dip(lastNameRow.getContext(), 54));
            lastNameRow.setGravity(Gravity.CENTER_VERTICAL);
            Context lastNameRowContext = lastNameRow.getContext();
            Context lastNameHintContext = !(lastNameRowContext instanceof AnkoContextThemeWrapper)
                    || ((AnkoContextThemeWrapper) lastNameRowContext).theme != R.style.LoginDialogHint
                    ? new AnkoContextThemeWrapper(lastNameRowContext, R.style.LoginDialogHint) : lastNameRowContext;
            TextView lastNameHint = new AppCompatTextView(lastNameHintContext);
            lastNameHint.setText(R.string.last_name);
            lastNameRow.addView(lastNameHint);
            Context lastNameInputBaseContext = lastNameRow.getContext();
            Context lastNameInputContext = !(lastNameInputBaseContext instanceof AnkoContextThemeWrapper)
                    || ((AnkoContextThemeWrapper) lastNameInputBaseContext).theme != R.style.LoginDialogInput
                    ? new AnkoContextThemeWrapper(lastNameInputBaseContext, R.style.LoginDialogInput) : lastNameInputBaseContext;
            // Id last_name; stored in lastName.element and watched by LastNameWatcher in sign-up
            // mode.
            AppCompatEditText lastNameInput = new AppCompatEditText(lastNameInputContext);
            lastNameInput.setId(R.id.last_name);
            lastNameInput.setInputType(8193);
            lastNameInput.setMinEms(8);
            ViewUtils.setBackgroundColorRes(lastNameInput, R.color.transparent);
            lastNameInput.setImeOptions(268435462);
            lastNameRow.addView(lastNameInput);
            lastNameInput.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
            lastName.element = lastNameInput;
            form.addView(lastNameRow);
            addDivider(form);
        }
        // The finished form goes into formRow, which becomes the first row of dialog.
        formRow.addView(form);
        dialog.addView(formRow);
        Function1<Context, _TableRow> buttonRowFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getTABLE_ROW();
        _TableRow buttonRow = buttonRowFactory.invoke(dialog.getContext());
        Function1<Context, _FrameLayout> frameLayoutFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getFRAME_LAYOUT();
        // The FrameLayout gives the button a parent where CENTER_HORIZONTAL layout gravity centres
        // it within the row.
        _FrameLayout buttonFrame = frameLayoutFactory.invoke(buttonRow.getContext());
        Context buttonFrameContext = buttonFrame.getContext();
        Context buttonContext = !(buttonFrameContext instanceof AnkoContextThemeWrapper)
                || ((AnkoContextThemeWrapper) buttonFrameContext).theme != R.style.SignInButton
                ? new AnkoContextThemeWrapper(buttonFrameContext, R.style.SignInButton) : buttonFrameContext;
        AppCompatButton button = new AppCompatButton(buttonContext);
        // SubmitHandler receives the Refs now; signIn.element is still null at this point and is
        // set a few lines below.
        SubmitHandler submitHandler = new SubmitHandler(username, password, firstName, lastName, signIn, ui, this);
        button.setOnClickListener(new ClickListenerAdapter(submitHandler));
        button.setText(((LoginDialogFragment) uiContext.getOwner()).isSignUp() ? com.lifetimevpn.secure.R.string.sign_up
                : com.lifetimevpn.secure.R.string.sign_in);
        // Starts disabled; it is SignInButtonState.update, run from the text watchers registered
        // below, that can enable it.
        button.setEnabled(false);
        button.setBackgroundResource(R.drawable.btn_sign_in);
        // Minimum size is the ViewUtils.dip values for 180 wide and 44 high, plus the margin of 16
        // set on its params below.
        button.setMinimumWidth(ViewUtils.dip(button.getContext(), 180));
        button.setMinimumHeight(ViewUtils.dip(button.getContext(), 44));
        buttonFrame.addView(button);
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        CustomLayoutPropertiesKt.setMargin(buttonParams, ViewUtils.dip(buttonFrame.getContext(), 16));
        button.setLayoutParams(buttonParams);
        // From here signIn.element holds the button that SignInButtonState enables and disables.
        signIn.element = button;
        buttonRow.addView(buttonFrame);
        dialog.addView(buttonRow);
        // Enables the submit button only while all required fields are filled in
        SignInButtonState buttonState = new SignInButtonState(username, password, firstName, lastName, signIn, ui, this);
        // The email and password watchers are added in both modes and each one is given the same
        // buttonState.
        ViewUtils.addTextChangedListener((EditText) username.element, new UsernameWatcher(buttonState));
        ViewUtils.addTextChangedListener((EditText) password.element, new PasswordWatcher(buttonState));
        // The name watchers are added under the same condition that filled firstName and lastName,
        // so the casts here never see the null elements left at login.
        if (((LoginDialogFragment) uiContext.getOwner()).isSignUp()) {
            ViewUtils.addTextChangedListener((EditText) firstName.element, new FirstNameWatcher(buttonState));
            ViewUtils.addTextChangedListener((EditText) lastName.element, new LastNameWatcher(buttonState));
        }
        // At login a third row is added: the forgot-password and new-user buttons separated by a
        // thin Space.
        if (!((LoginDialogFragment) uiContext.getOwner()).isSignUp()) {
            Function1<Context, _TableRow> linksRowFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getTABLE_ROW();
            _TableRow linksRow = linksRowFactory.invoke(dialog.getContext());
            // Clips drawing to each view's outline; the row, the container and both buttons set
            // it.
            linksRow.setClipToOutline(true);
            Function1<Context, _LinearLayout> linearLayoutFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getLINEAR_LAYOUT();
            _LinearLayout links = linearLayoutFactory.invoke(linksRow.getContext());
            links.setClipToOutline(true);
            // The links container is at least the ViewUtils.dip value for 56 tall.
            links.setMinimumHeight(ViewUtils.dip(links.getContext(), 56));
            // Both strings are resolved up front because their lengths also set the button weights
            // and, on large screens, the minimum widths.
            String forgotPasswordText = links.getResources().getString(R.string.forgot_password);
            String newUserText = links.getResources().getString(R.string.new_user);
            Context forgotPasswordBaseContext = links.getContext();
            Context forgotPasswordContext = !(forgotPasswordBaseContext instanceof AnkoContextThemeWrapper)
                    || ((AnkoContextThemeWrapper) forgotPasswordBaseContext).theme != R.style.LoginDialogButton
                    ? new AnkoContextThemeWrapper(forgotPasswordBaseContext, R.style.LoginDialogButton) : forgotPasswordBaseContext;
            AppCompatTextView forgotPasswordButton = new AppCompatTextView(forgotPasswordContext);
            forgotPasswordButton.setClipToOutline(true);
            forgotPasswordButton.setText(forgotPasswordText);
            if (ViewUtils.isLargeScreen(uiContext.getCtx())) {
                // On large screens the minimum width in ems equals the label's character count,
                // for example 15 ems for a 15-character label.
                forgotPasswordButton.setMinEms(forgotPasswordText.length());
            }
            // ForgotPasswordHandler calls onForgotPassword on the owning fragment when clicked.
            ForgotPasswordHandler forgotPasswordHandler = new ForgotPasswordHandler(forgotPasswordText, username, password, firstName, lastName, signIn, ui, this);
            forgotPasswordButton.setOnClickListener(new ClickListenerAdapter(forgotPasswordHandler));
            forgotPasswordButton.setBackgroundResource(R.drawable.dialog_button);
            links.addView(forgotPasswordButton);
            // Width 0 with a weight equal to the label length splits the width left after the
            // Space in proportion to text length; labels of 15 and 8 characters get 15/23 and 8/23
            // of it.
            float forgotPasswordWeight = forgotPasswordText.length();
            forgotPasswordButton.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, forgotPasswordWeight));
            Function1<Context, Space> spaceFactory = $$Anko$Factories$Sdk27View.INSTANCE.getSPACE();
            Space space = spaceFactory.invoke(links.getContext());
            links.addView(space);
            // The Space is as wide as the ViewUtils.dip value for 1 and sits between the two
            // buttons.
            int spaceWidth = ViewUtils.dip(links.getContext(), 1);
            space.setLayoutParams(new LinearLayout.LayoutParams(spaceWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            Context newUserBaseContext = links.getContext();
            Context newUserContext = !(newUserBaseContext instanceof AnkoContextThemeWrapper)
                    || ((AnkoContextThemeWrapper) newUserBaseContext).theme != R.style.LoginDialogButton
                    ? new AnkoContextThemeWrapper(newUserBaseContext, R.style.LoginDialogButton) : newUserBaseContext;
            AppCompatTextView newUserButton = new AppCompatTextView(newUserContext);
            newUserButton.setClipToOutline(true);
            newUserButton.setText(newUserText);
            if (ViewUtils.isLargeScreen(uiContext.getCtx())) {
                newUserButton.setMinEms(newUserText.length());
            }
            // NewUserHandler calls onNewUser on the owning fragment when clicked.
            NewUserHandler newUserHandler = new NewUserHandler(newUserText, username, password, firstName, lastName, signIn, ui, this);
            newUserButton.setOnClickListener(new ClickListenerAdapter(newUserHandler));
            newUserButton.setBackgroundResource(R.drawable.dialog_button);
            links.addView(newUserButton);
            // Weighted by its own label length, matching the forgot-password button's rule so the
            // two shares add up to all the space left.
            float newUserWeight = newUserText.length();
            newUserButton.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, newUserWeight));
            linksRow.addView(links);
            dialog.addView(linksRow);
        }
        // dialog is the last child of root, so it is drawn over the title and close icon where
        // they overlap; CENTER_IN_PARENT centres it in root.
        root.addView(dialog);
        RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialog.setLayoutParams(dialogParams);
        // Attaches root the same way the context was chosen at the top: directly for a ViewGroup,
        // otherwise through AnkoContext.addView with null params.
        if (isViewGroup) {
            ((ViewGroup) ui).addView(root);
        } else {
            ui.addView(root, null);
        }
        // The returned view is the root just attached to ui.
        return root;
    }

    /**
     * Appends a divider row to manager and returns it. manager must be a ViewGroup or an AnkoContext;
     * anything else throws AnkoException.
     */
    public final TableRow addDivider(ViewManager manager) {
        // Builds a TableRow holding one coloured View and appends it to manager; createView always
        // passes the form table.
        Function1<Context, _TableRow> tableRowFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getTABLE_ROW();
        Context context;
        // The row is created with manager's own context, so for form it shares that table's
        // context.
        if (manager instanceof ViewGroup) {
            context = ((ViewGroup) manager).getContext();
        } else {
            // Any manager that is neither a ViewGroup nor an AnkoContext is rejected here, before
            // any view is created; an AnkoContext is then used as an AnkoContextImpl to reach ctx.
            if (!(manager instanceof AnkoContext)) {
                throw new AnkoException(manager + " is the wrong parent");
            }
            context = ((AnkoContextImpl) manager).getCtx();
        }
        _TableRow dividerRow = tableRowFactory.invoke(context);
        // The divider is a plain View filled with the dialog_divider colour.
        Function1<Context, View> viewFactory = $$Anko$Factories$Sdk27View.INSTANCE.getVIEW();
        View divider = viewFactory.invoke(dividerRow.getContext());
        ViewUtils.setBackgroundColorRes(divider, R.color.dialog_divider);
        dividerRow.addView(divider);
        int height = ViewUtils.dip(dividerRow.getContext(), 1);
        // Height is the ViewUtils.dip value for 1; span 2 with weight 1 stretches the line across
        // both form columns.
        TableRow.LayoutParams params = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height, 1.0F);
        params.span = 2;
        divider.setLayoutParams(params);
        // The instanceof test is repeated because the earlier branch only chose the context and
        // did not attach anything.
        if (manager instanceof ViewGroup) {
            ((ViewGroup) manager).addView(dividerRow);
        } else {
            if (!(manager instanceof AnkoContext)) {
                throw new AnkoException(manager + " is the wrong parent");
            }
            manager.addView(dividerRow, null);
        }
        return dividerRow;
    }
}
