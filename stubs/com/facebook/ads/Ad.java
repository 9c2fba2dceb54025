// Stand-in for the Audience Network SDK's ad type, seen only by listeners.
package com.facebook.ads;

public interface Ad {
}
