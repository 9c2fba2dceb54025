// Stand-in for the alert-dialog library behind the how-to dialog: a header layout over a row of buttons.
package d.c.a;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class g extends Dialog {
    // the builder, set by the caller before show()
    public e_2 d_4;

    public g(Context context, e_2 builder) {
        super(context);
        d_4 = builder;
    }

    public g(Context context, int theme, e_2 builder) {
        super(context, theme);
        d_4 = builder;
    }

    // Runs once, on the first show().
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (d_4.l == null) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            setTitle(d_4.l);
        }
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        if (d_4.m != 0) {
            LayoutInflater.from(getContext()).inflate(d_4.m, layout);
        }
        for (b_2 action : d_4.o) {
            Button button = new Button(getContext());
            button.setText(action.text);
            button.setTextColor(action.textColor);
            button.setBackgroundColor(action.backgroundColor);
            int which = action.type == c_2.POSITIVE ? BUTTON_POSITIVE : BUTTON_NEGATIVE;
            button.setOnClickListener(view -> action.listener.onClick(this, which));
            layout.addView(button);
        }
        setContentView(layout);
    }

    // Builder: what the dialog shows.
    public static class e_2 {
        public Context a;
        /**
         * Unlike the library, which can show the dialog in more than one style, this stub never
         * reads the style field.
         */
        public d_2 k;
        public int m;
        public CharSequence l;
        public List<b_2> o = new ArrayList<>();
        public int g_3 = 0;

        public e_2(Context context) {
            a = context;
        }
    }

    public enum d_2 {
        ALERT
    }

    public enum c_2 {
        POSITIVE, NEGATIVE
    }

    public enum a {
        JUSTIFIED
    }

    // One button of the dialog.
    public static class b_2 {
        public final String text;
        public final int textColor;
        public final int backgroundColor;
        public final c_2 type;
        /**
         * The alignment is kept but never read, so each button gets the vertical layout's default
         * full width.
         */
        public final a alignment;
        public final DialogInterface.OnClickListener listener;

        public b_2(Context context, String text, int textColor, int backgroundColor, c_2 type, a alignment, DialogInterface.OnClickListener listener) {
            this.text = text;
            this.textColor = textColor;
            this.backgroundColor = backgroundColor;
            this.type = type;
            this.alignment = alignment;
            this.listener = listener;
        }
    }
}
