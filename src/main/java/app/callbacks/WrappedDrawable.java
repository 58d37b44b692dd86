/*
 * Drawable that draws on behalf of another object chosen by mode. With mode 0 the wrapped object
 * is a Drawable scaled to cover the bounds, and alpha and color filter are forwarded to it. Any
 * other mode treats the object as an ActionBarContainer and draws that container's backgrounds,
 * and outlines are forwarded only for mode 1.
 */
package app.callbacks;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionBarContainer;

public final class WrappedDrawable extends Drawable
{
   public final int mode;
   public final Object wrapped;

   public WrappedDrawable(Object wrapped, int mode)
   {
      this.mode = mode;
      this.wrapped = wrapped;
   }

   private void setInset(int inset)
   {

   }

   private void applyFilter(ColorFilter colorFilter)
   {

   }

   @Override
   public final void draw(@NonNull Canvas canvas)
   {
      switch(mode)
      {
         case 0:
         {
            Drawable d = (Drawable)wrapped;
            if(d != null)
            {
               // A drawable without an intrinsic size cannot be scaled, so nothing is drawn.
               int w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
               if(w <= 0 || h <= 0)
                  return;
               // Scale to cover the bounds, centred horizontally and aligned to the top
               float vw = getBounds().width(), vh = getBounds().height();
               // The larger ratio covers both dimensions; e.g. a 100x50 drawable in 300x300 bounds
               // gives scale 6, width 600 and left -150, so it overflows both sides equally while
               // its top edge stays at the top of the bounds.
               float scale = Math.max(vw / w, vh / h);
               float sw = w * scale;
               float left = (vw - sw) / 2f;
               float top = 0f;
               // save and restore keep the translation and scale from affecting later drawing on
               // the same canvas.
               canvas.save();
               canvas.translate(getBounds().left + left, getBounds().top + top);
               canvas.scale(scale, scale);
               d.setBounds(0, 0, w, h);
               d.draw(canvas);
               canvas.restore();
            }
            break;
         }
         default:
         {
            ActionBarContainer container = (ActionBarContainer)wrapped;
            // A split bar draws only its split background; otherwise the main background is drawn
            // first, and the stacked background is drawn over it when the bar is stacked.
            if(container.mIsSplit)
            {
               if(container.mSplitBackground != null)
               {
                  container.mSplitBackground.draw(canvas);
               }
            }
            else
            {
               if(container.mBackground != null)
               {
                  container.mBackground.draw(canvas);
               }
               if(container.mStackedBackground != null && container.mIsStacked)
               {
                  container.mStackedBackground.draw(canvas);
               }
            }
            break;
         }
      }

   }

   @Override
   public final void setAlpha(int alpha)
   {
      switch(mode)
      {
         case 0:
            ((Drawable)wrapped).setAlpha(alpha);
            break;
      }
   }

   @Override
   public final void setColorFilter(@Nullable ColorFilter colorFilter)
   {
      switch(mode)
      {
         case 0:
            ((Drawable)wrapped).setColorFilter(colorFilter);
            break;
      }
   }

   @Override
   public final int getOpacity()
   {
      switch(mode)
      {
         case 0:
            // Mode 0 reports translucent whatever the wrapped drawable contains.
            return PixelFormat.TRANSLUCENT;
         default:
            return PixelFormat.UNKNOWN;
      }
   }

   @Override
   public void getOutline(@NonNull Outline outline)
   {
      switch(mode)
      {
         case 1:
         {
            ActionBarContainer container = (ActionBarContainer)wrapped;
            if(container.mIsSplit)
            {
               if(container.mSplitBackground != null)
               {
                  container.mSplitBackground.getOutline(outline);
               }
            }
            else if(container.mBackground != null)
            {
               container.mBackground.getOutline(outline);
            }
            break;
         }
         default:
            super.getOutline(outline);
            break;
      }
   }
}
