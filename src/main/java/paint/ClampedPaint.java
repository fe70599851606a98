/*
 * Extends Paint so that alpha values passed to setAlpha are bounded to 0 through 0xFF and text
 * locale changes are dropped, with constructors that can also set a Porter-Duff transfer mode.
 */
package paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import util.MathUtils;

public class ClampedPaint extends Paint {
   public ClampedPaint() {
      super();
   }

   public ClampedPaint(int flags) {
      super(flags);
   }

   public ClampedPaint(PorterDuff.Mode mode) {
      super();
      // The mode is wrapped in a PorterDuffXfermode because setXfermode takes an Xfermode, not the
      // mode enum.
      setXfermode(new PorterDuffXfermode(mode));
   }

   public ClampedPaint(int flags, PorterDuff.Mode mode) {
      super(flags);
      setXfermode(new PorterDuffXfermode(mode));
   }

   @Override
   public void setAlpha(int a) {
      if (Build.VERSION.SDK_INT < 30) {
         // Below API 30 the alpha is written into the color's top byte.
         int color = getColor();
         // The mask keeps the RGB bits and clears the old alpha; for example, 0x80112233 with an
         // in-range a of 0x40 becomes 0x00112233 and then 0x40112233.
         color &= 0xFFFFFF;
         color |= MathUtils.clamp(a, 0, 0xFF) << 24;
         setColor(color);
      } else {
         super.setAlpha(MathUtils.clamp(a, 0, 0xFF));
      }
   }

   // Text locale changes are ignored.
   @Override
   public void setTextLocales(LocaleList locales) {}
}
