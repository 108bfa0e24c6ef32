package org.rennolor.altincisinif.mains;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Drawing screen. It shows the PNG sent as the "byteArray" extra (a snapshot of a question or an
 * exercise sheet) and draws on it where a finger moves.
 */
public class Cizim extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        byte[] byteArray = getIntent().getByteArrayExtra("byteArray");
        Bitmap picture = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        setContentView(new DrawingView(this, picture));
    }

    /**
     * Keeps a mutable copy of the picture. Each finished stroke is drawn into it, and the stroke
     * in progress is drawn on top.
     */
    static class DrawingView extends View {
        private final Bitmap picture;
        private final Canvas pictureCanvas;
        private final Path stroke = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DrawingView(Context context, Bitmap sent) {
            super(context);
            picture = sent.copy(Bitmap.Config.ARGB_8888, true);
            pictureCanvas = new Canvas(picture);
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(8f);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(picture, 0, 0, null);
            canvas.drawPath(stroke, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    stroke.moveTo(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    stroke.lineTo(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    stroke.lineTo(event.getX(), event.getY());
                    pictureCanvas.drawPath(stroke, paint);
                    stroke.reset();
                    break;
                default:
                    return false;
            }
            invalidate();
            return true;
        }
    }
}
