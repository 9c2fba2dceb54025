/*
 * Gives a ShapeDrawable a vertical linear gradient through five fixed colors. ShapeDrawable calls
 * resize whenever its size changes, so the shader is rebuilt for each new width and height.
 */
package app.ui.fab;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

import com.getbase.floatingactionbutton.FloatingActionButton;

public class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    public final int firstColor;
    public final int secondColor;
    public final int thirdColor;
    public final int fourthColor;
    public final int fifthColor;

    public GradientShaderFactory(FloatingActionButton fab, int firstColor, int secondColor, int thirdColor, int fourthColor, int fifthColor) {
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.fourthColor = fourthColor;
        this.fifthColor = fifthColor;
    }

    @Override
    public Shader resize(int width, int height) {
        // Both x coordinates are width / 2, so the gradient runs straight down. For a height of
        // 100, the stops land at y = 0, 20, 50, 80 and 100, and CLAMP holds the end colors beyond
        // them.
        return new LinearGradient(width / 2, 0, width / 2, height, new int[]{this.firstColor, this.secondColor, this.thirdColor, this.fourthColor, this.fifthColor}, new float[]{0, .2f, .5f, .8f, 1}, Shader.TileMode.CLAMP);
    }
}
