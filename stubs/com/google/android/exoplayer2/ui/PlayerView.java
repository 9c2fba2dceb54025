// Stand-in for ExoPlayer's player view: a plain container that keeps its player, renders nothing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.g.a.a.d0;

public class PlayerView extends FrameLayout {
    public d0 player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(d0 player) {
        this.player = player;
    }
}
