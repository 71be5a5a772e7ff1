/*
 * Inflates or binds the add-device-code form: a continue button, three text inputs, two images, a
 * nested toolbar binding and two text views, all resolved once in bind. The single inflate
 * overload always goes through bind. bind checks every id in order and throws a
 * NullPointerException naming the first one missing, so an instance it builds holds no null view.
 * The root ConstraintLayout is stored as both rootView and rootContainer, and getRootView returns
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synelin.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentAddDeviceCodeBinding {

    public final ConstraintLayout rootView;

    /**
     * When created by bind this is always the same object as rootView, because bind passes the
     * root twice.
     */
    public final ConstraintLayout rootContainer;

    public final Button btnContinue;

    /**
     * The three inputs come from R.id.etDevicetype, R.id.etSerialNo and R.id.etVerificationCode
     * respectively.
     */
    public final EditText deviceTypeInput;
    public final EditText serialNoInput;
    public final EditText verificationCodeInput;

    public final ImageView logoImage;
    public final ImageView passImage;

    /**
     * Nested binding built by ToolbarBinding.bind from the view at R.id.tbAddDevice.
     */
    public final ToolbarBinding toolbarAddDevice;

    /**
     * titleText is read from R.id.textView2, while subTitleText comes from R.id.tvSubTitle.
     */
    public final TextView titleText;
    public final TextView subTitleText;

    /**
     * btnContinue is the second parameter and rootContainer the third, unlike the field order.
     * bind relies on this order to put the root in positions one and three.
     */
    public FragmentAddDeviceCodeBinding(
            ConstraintLayout rootView,
            Button btnContinue,
            ConstraintLayout rootContainer,
            EditText deviceTypeInput,
            EditText serialNoInput,
            EditText verificationCodeInput,
            ImageView logoImage,
            ImageView passImage,
            ToolbarBinding toolbarAddDevice,
            TextView titleText,
            TextView subTitleText
    ) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.btnContinue = btnContinue;
        this.deviceTypeInput = deviceTypeInput;
        this.serialNoInput = serialNoInput;
        this.verificationCodeInput = verificationCodeInput;
        this.logoImage = logoImage;
        this.passImage = passImage;
        this.toolbarAddDevice = toolbarAddDevice;
        this.titleText = titleText;
        this.subTitleText = subTitleText;
    }

    /**
     * Named getRootView, not getRoot, and returns the root ConstraintLayout.
     */
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * The only inflate overload here; a caller that wants no parent passes null and false.
     * attachToParent true with a null parent throws when addView is called.
     */
    public static FragmentAddDeviceCodeBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so the return value is the layout root rather than the parent,
        // which bind needs for its cast.
        View root = inflater.inflate(R.layout.fragment_add_device_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a failing bind leaves the view already added to parent.
        return bind(root);
    }

    /**
     * view must be a ConstraintLayout with every id below it. Otherwise bind throws
     * ClassCastException, or a NullPointerException naming the missing id.
     */
    public static FragmentAddDeviceCodeBinding bind(View view) {

        final int idButton   = R.id.btnContinue;
        final int idDevice   = R.id.etDevicetype;
        final int idSerial   = R.id.etSerialNo;
        final int idVerify   = R.id.etVerificationCode;
        final int idLogo     = R.id.ivLogo;
        final int idPass     = R.id.ivPass;
        final int idToolbar  = R.id.tbAddDevice;
        final int idTitle    = R.id.textView2;
        final int idSubTitle = R.id.tvSubTitle;

        Button btnContinue = (Button) ViewBindings.findChildViewById(view, idButton);
        if (btnContinue == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(idButton));
        }

        EditText deviceTypeInput = (EditText) ViewBindings.findChildViewById(view, idDevice);
        if (deviceTypeInput == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(idDevice));
        }

        EditText serialNoInput = (EditText) ViewBindings.findChildViewById(view, idSerial);
        if (serialNoInput == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(idSerial));
        }

        EditText verificationCodeInput = (EditText) ViewBindings.findChildViewById(view, idVerify);
        if (verificationCodeInput == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(idVerify));
        }

        ImageView logoImage = (ImageView) ViewBindings.findChildViewById(view, idLogo);
        if (logoImage == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(idLogo));
        }

        ImageView passImage = (ImageView) ViewBindings.findChildViewById(view, idPass);
        if (passImage == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(idPass));
        }

        // The toolbar include is first found as a plain View, so its absence is reported like any
        // other id before ToolbarBinding.bind runs. Exceptions from that call propagate and stop
        // the remaining lookups.
        View toolbarView = ViewBindings.findChildViewById(view, idToolbar);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(idToolbar));
        }
        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

        TextView titleText = (TextView) ViewBindings.findChildViewById(view, idTitle);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(idTitle));
        }

        TextView subTitleText = (TextView) ViewBindings.findChildViewById(view, idSubTitle);
        if (subTitleText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(idSubTitle));
        }

        // The root is passed first and third, which makes rootContainer the same object as
        // rootView.
        return new FragmentAddDeviceCodeBinding(
                (ConstraintLayout) view,
                btnContinue,
                (ConstraintLayout) view,
                deviceTypeInput,
                serialNoInput,
                verificationCodeInput,
                logoImage,
                passImage,
                toolbar,
                titleText,
                subTitleText
        );
    }
}
