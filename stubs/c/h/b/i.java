// Stand-in for AndroidX's NotificationCompatJellybean (c.h.b.i): extras lock, action extras as a
// SparseArray, remote inputs as bundles.
package c.h.b;

import android.app.RemoteInput;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.List;

public class i {
    public static final Object a = new Object();

    public static SparseArray<Bundle> a(List<Bundle> bundles) {
        SparseArray<Bundle> array = null;
        for (int n = 0; n < bundles.size(); n++) {
            if (bundles.get(n) != null) {
                if (array == null) {
                    array = new SparseArray<>();
                }
                array.put(n, bundles.get(n));
            }
        }
        return array;
    }

    /**
     * Unlike AndroidX, whose remote-input bundles also carry the allowed data types, this stub
     * writes only five keys per input.
     */
    public static Bundle[] b(RemoteInput[] inputs) {
        if (inputs == null) {
            return null;
        }
        Bundle[] bundles = new Bundle[inputs.length];
        for (int n = 0; n < inputs.length; n++) {
            bundles[n] = new Bundle();
            bundles[n].putString("resultKey", inputs[n].getResultKey());
            bundles[n].putCharSequence("label", inputs[n].getLabel());
            bundles[n].putCharSequenceArray("choices", inputs[n].getChoices());
            bundles[n].putBoolean("allowFreeFormInput", inputs[n].getAllowFreeFormInput());
            bundles[n].putBundle("extras", inputs[n].getExtras());
        }
        return bundles;
    }
}
