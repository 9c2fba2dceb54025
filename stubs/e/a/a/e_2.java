// Stand-in for the app-rating library's dialog options.
package e.a.a;

import java.lang.ref.Reference;

public class e_2 {
    // show the neutral ("later") button
    public boolean a;
    public Reference<f> b;
}
