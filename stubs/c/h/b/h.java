// Stand-in for AndroidX's NotificationCompat.Action (c.h.b.h): used only as a type.
package c.h.b;

public class h {
}
