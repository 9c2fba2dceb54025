// Stand-in for Glide's CustomTarget: receives the loaded resource, or the placeholder on clear.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import d.b.a.q.i.h;
import d.b.a.q.j.b_2;

public abstract class CustomTarget implements h {

    // onResourceReady
    public abstract void c(Object resource, b_2 transition);

    // onLoadCleared
    public abstract void f(Drawable placeholder);
}
