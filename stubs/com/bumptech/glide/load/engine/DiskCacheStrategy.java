// Stand-in for Glide's DiskCacheStrategy; ALL is the one strategy the code names.
package com.bumptech.glide.load.engine;

public class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();
}
