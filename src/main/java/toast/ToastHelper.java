/*
 * Builds styled toasts without showing them. makeToast inflates a custom layout, tints its
 * nine-patch frame with frameColor, tints the icon and colors the text with tintColor, then
 * applies position overrides. The static fields act as shared settings for every call. When
 * queueing is off, lastToast keeps the most recent toast so the next call can cancel it.
 * makeToastFromResource loads the message, icon and both colors from resources and uses a long
 * duration. Callers must call show() on the returned toast.
 */
package toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.smart.tools.ai.assistant.helper.act.ChatActivity;

@SuppressLint("InflateParams")
public final class ToastHelper {
    public static Typeface typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    public static int textSize = 16;
    public static boolean tintIcon = true;
    public static boolean allowQueue = true;
    /**
     * A value of -1 here or in either offset keeps the toast's own default; any other value
     * overrides it.
     */
    public static int gravity = -1;
    public static int xOffset = -1;
    public static int yOffset = -1;
    public static Toast lastToast = null;
    @SuppressLint("ShowToast")
    @CheckResult
    public static Toast makeToast(@NonNull Context context, @NonNull String message, Drawable icon, int frameColor, int tintColor, int duration) {
        // The text is left empty because the custom view set below replaces the default content;
        // only the duration is used.
        Toast toast = Toast.makeText(context, "", duration);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(2131558633, null);
        LinearLayout toastLayout = layout.findViewById(2131362652);
        ImageView toastIcon = layout.findViewById(2131362651);
        TextView toastTextView = layout.findViewById(2131362653);
        Drawable drawableFrame = (NinePatchDrawable) AppCompatResources.getDrawable(context, 2131231391);
        drawableFrame.setColorFilter(frameColor, PorterDuff.Mode.SRC_IN);
        layout.setBackground(drawableFrame);
        // The icon is required; passing null throws IllegalArgumentException after the frame has
        // already been styled.
        if (icon != null) {
            if (tintIcon) {
                // The same tintColor also colors the message text below, so icon and text match.
                icon.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
            }

            toastIcon.setBackground(icon);
        } else {
            throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
        }

        toastTextView.setText(message);
        toastTextView.setTextColor(tintColor);
        toastTextView.setTypeface(typeface);
        toastTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        toast.setView(layout);

        // Without queueing, a new toast cancels the previous one
        if (!allowQueue) {
            // Only toasts made while allowQueue is false are tracked. After queueing is turned
            // back on, lastToast still points to the last such toast.
            if (lastToast != null) {
                lastToast.cancel();
            }

            lastToast = toast;
        }

        // For example, gravity left at -1 keeps toast.getGravity(), while a set value of 17 is
        // applied instead.
        int gravity = ToastHelper.gravity == -1 ? toast.getGravity() : ToastHelper.gravity;
        int xOffset = ToastHelper.xOffset == -1 ? toast.getXOffset() : ToastHelper.xOffset;
        int yOffset = ToastHelper.yOffset == -1 ? toast.getYOffset() : ToastHelper.yOffset;
        toast.setGravity(gravity, xOffset, yOffset);

        return toast;
    }

    @CheckResult
    public static Toast makeToastFromResource(@NonNull ChatActivity context, @StringRes int stringResource) {
        // The first color resource becomes the frame color and the second becomes the icon and
        // text tint.
        return makeToast(context, context.getString(stringResource), AppCompatResources.getDrawable(context, 2131231123), ContextCompat.getColor(context, 2131099809), ContextCompat.getColor(context, 2131099766), Toast.LENGTH_LONG);
    }
}
