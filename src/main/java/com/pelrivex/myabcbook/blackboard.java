/*
 * A full-screen chalkboard: finger strokes are drawn on a transparent bitmap laid over the board
 * background, with floating buttons to wipe, leave and change the chalk color. The activity owns
 * drawPaint, cursorPaint and bitmapCanvas, which the inner BlackboardView creates or uses: the
 * view's constructor makes cursorPaint, and onSizeChanged makes the bitmap and bitmapCanvas, so
 * these exist only once the view is built and laid out. A touch stroke grows a Path, is shown live
 * in onDraw, and is copied into the bitmap on lift. The first wipe or back press calls
 * app.onActionCompleted once.
 */
package com.pelrivex.myabcbook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class blackboard extends AppCompatActivity {
	private Paint drawPaint;
	private Paint cursorPaint;
	private Canvas bitmapCanvas;
    MainMyApplication app;
    BlackboardView canvasView;
    /**
     * Set by the first wipe or back press, so app.onActionCompleted fires only once per screen.
     */
    boolean hasPlayed=false;
    /**
     * Starts at 1 to match the initial green of both paints.
     */
    int colorIndex=1;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		canvasView = new BlackboardView(this); 
		canvasView.setBackgroundResource(R.drawable.abconboard);
		// The menu layout is replaced at once by the board view, which becomes the whole content;
		// the buttons built below are added on top of it.
		setContentView(canvasView); 
		drawPaint = new Paint();
		drawPaint.setAntiAlias(true);
		drawPaint.setDither(true);
    	drawPaint.setColor(Color.GREEN);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        // Width is in pixels; the round cap makes a tap with no movement show as a dot.
        drawPaint.setStrokeWidth(12);

        app= (MainMyApplication)getApplicationContext();
        app.setAdFrequency(1,0,20);

        final FloatingActionButton.FloatingActionButtonBuilder builder = new FloatingActionButton.FloatingActionButtonBuilder(this);
        builder
                .setIcon(getResources().getDrawable(R.mipmap.duster))
                .setColor(getResources().getColor(R.color.colorPink))
                .setGravity(Gravity.BOTTOM | Gravity.LEFT)
                .setMargins(0, 0, 5, 5)
                .build().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // CLEAR mode erases every pixel of the bitmap to transparent, so the background
               // resource shows through again; a stroke in progress is not touched.
               bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
               canvasView.invalidate();
                if(!hasPlayed)
                {
                    app.onActionCompleted();
                    hasPlayed=true;
                }
            }
        });

        final FloatingActionButton.FloatingActionButtonBuilder builder3 = new FloatingActionButton.FloatingActionButtonBuilder(this);
        builder3
                .setIcon(getResources().getDrawable(R.mipmap.back))
                .setColor(getResources().getColor(R.color.coloryellow))
                .setGravity(Gravity.TOP | Gravity.LEFT)
                .setMargins(5, 5, 5, 5)
                .build().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first press only calls onActionCompleted and stays; the next press finishes.
                // If the duster was pressed first, hasPlayed is already true and one press leaves.
                if(hasPlayed)
                {
                    finish();
                    return;
                }
                app.onActionCompleted();
                hasPlayed=true;
            }
        });

        final FloatingActionButton.FloatingActionButtonBuilder builder2 = new FloatingActionButton.FloatingActionButtonBuilder(this);
        builder2
                .setIcon(getResources().getDrawable(R.mipmap.pencil))
                .setColor(getResources().getColor(R.color.colorgreen))
                .setGravity(Gravity.TOP | Gravity.RIGHT)
                .setMargins(5, 5, 5, 5);

        final FloatingActionButton floatingActionButton=builder2.build();
        // Cycles the chalk color through blue, green, yellow, red and white
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From the start value 1, presses give yellow, red, white, blue, then green again,
                // because 5 wraps to 0. Both paints and the button change together, so the cursor,
                // new strokes and button agree; strokes already committed keep their color.
                colorIndex++;
                if(colorIndex>4)   colorIndex=0;
                  if(colorIndex==0){
                      cursorPaint.setColor(Color.BLUE);
                      drawPaint.setColor(Color.BLUE);
                      floatingActionButton.setFloatingActionButtonColor(Color.BLUE);

                  }
                if(colorIndex==1){
                    cursorPaint.setColor(Color.GREEN);
                    drawPaint.setColor(Color.GREEN);
                    floatingActionButton.setFloatingActionButtonColor(Color.GREEN);

                }
                if(colorIndex==2){
                    cursorPaint.setColor(Color.YELLOW);
                    drawPaint.setColor(Color.YELLOW);
                    floatingActionButton.setFloatingActionButtonColor(Color.YELLOW);

                }
                if(colorIndex==3){
                    cursorPaint.setColor(Color.RED);
                    drawPaint.setColor(Color.RED);
                    floatingActionButton.setFloatingActionButtonColor(Color.RED);

                }
                if(colorIndex==4){
                    cursorPaint.setColor(Color.WHITE);
                    drawPaint.setColor(Color.WHITE);
                    floatingActionButton.setFloatingActionButtonColor(Color.WHITE);

                }
            }
        });

	}

    public class BlackboardView extends View {
        private Path path = new Path();
        private Bitmap bitmap;
        /**
         * Last accepted touch point, used as the control point of the next curve segment.
         */
        private float lastX, lastY;
        private Paint bitmapPaint = new Paint(Paint.DITHER_FLAG);
        /**
         * Outline circle around the finger; empty except while moving.
         */
        private Path cursorPath;

        public BlackboardView(Context context) {
            super(context);
            cursorPaint = new Paint();
            cursorPath = new Path();
            cursorPaint.setAntiAlias(true);
            cursorPaint.setColor(Color.GREEN);
            cursorPaint.setStyle(Paint.Style.STROKE);
            cursorPaint.setStrokeJoin(Paint.Join.MITER);
            cursorPaint.setStrokeWidth(4f);
        }

        private void touchMove(float x, float y) {
            float dx = Math.abs(x - lastX);
            float dy = Math.abs(y - lastY);
            // Movement under 4 px on both axes is ignored, which thins out points and keeps lastX
            // and lastY from creeping.
            if (dx >= 4 || dy >= 4) {
                // Curves to the midpoint with the previous point as control, which smooths
                // corners: last (100,100) and new (110,104) give control (100,100) and end
                // (105,102).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                // Circle that follows the finger while drawing
                cursorPath.reset();
                cursorPath.addCircle(lastX, lastY, 30, Path.Direction.CW);
            }
        }
        private void touchDown(float x, float y) {
            path.reset();
            path.moveTo(x, y);
            lastX = x;
            lastY = y;
        }

        private void touchUp() {
            // Finishes the stroke at the last accepted point, which the final quadTo only reached
            // halfway.
            path.lineTo(lastX, lastY);
            cursorPath.reset();
            // Committed in drawPaint's current color; once drawn here, the stroke keeps that color
            // after later changes.
            bitmapCanvas.drawPath(path, drawPaint);
            // Reset so onDraw does not draw the committed stroke a second time.
            path.reset();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Committed strokes first, then the stroke in progress, then the cursor on top.
            canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
            canvas.drawPath(path, drawPaint);
            canvas.drawPath(cursorPath, cursorPaint);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // A fresh blank bitmap is made on every size change, so earlier drawing is dropped and
            // bitmapCanvas is replaced to point at the new bitmap.
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float eventX = event.getX();
            float eventY = event.getY();
            // Returning true on ACTION_DOWN keeps the move and up events coming; other actions are
            // consumed with no redraw.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDown(eventX, eventY);
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchMove(eventX, eventY);
                    break;
                case MotionEvent.ACTION_UP:
                    touchUp();
                    break;
                default:
                    return true;
            }
            invalidate();
            return true;
        }
    }
}
