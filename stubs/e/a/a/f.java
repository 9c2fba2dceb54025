// Stand-in for the app-rating library's button listener: told which button was pressed.
package e.a.a;

public interface f {
    void a(int which);
}
