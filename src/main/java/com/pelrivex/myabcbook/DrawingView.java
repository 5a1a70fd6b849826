/*
 * A finger-drawing surface with three touch modes. In the default mode a stroke grows in path
 * while the finger moves and is painted into the offscreen bitmap when it lifts. In stamp mode the
 * stamp bitmap is drawn centred on the lift point. In fill mode a touch starts a FillTask that
 * floods the touched colour region with backColor on a background thread. The bitmap and its
 * canvas are created in onSizeChanged, so drawing, clearing and filling all depend on the view
 * having been sized.
 */
package com.pelrivex.myabcbook;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class DrawingView extends View {
    ProgressDialog progressDialog;
    Context context;
    private Path path;
    private Paint paint, bitmapPaint;
    private Canvas canvas;
    private Bitmap bitmap;
    private Bitmap stampBitmap;
    private float brushSize, lastBrushSize;
    public boolean stampMode=false, fillMode=false;
    /**
     * Serves both as the flood-fill colour and as the eraser colour chosen in setErase.
     */
    int backColor = 0xffe2e7e8;
    private int brushColor = 0xff000000;
    private boolean eraseMode=false;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        progressDialog = new ProgressDialog(this.context);
        initPaint();
    }

    /**
     * Centres the stamp on the touch point. A 100x60 stamp lifted at (200,150) gets its top-left
     * corner at (150,120); halves of odd sizes round down.
     */
    private void drawStamp(Bitmap bitmap, Bitmap stampBitmap, float x, float y){
        canvas.drawBitmap(stampBitmap,x-(stampBitmap.getWidth()/2),y-(stampBitmap.getHeight()/2),null);

    }

    private void initPaint(){
        path = new Path();
        paint = new Paint();
        paint.setColor(brushColor);
        paint.setAntiAlias(true);
        // This width is replaced below by the medium_size resource value, which is used as raw
        // pixels, while setBrushSize converts from dp.
        paint.setStrokeWidth(20);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        brushSize = getResources().getInteger(R.integer.medium_size);
        lastBrushSize = brushSize;
        paint.setStrokeWidth(brushSize);
    }

    public void clearCanvas(){
        // CLEAR mode wipes every pixel to fully transparent, whatever colour is passed.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        invalidate();
    }

    public float getLastBrushSize(){
        return lastBrushSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The committed bitmap is drawn first and the unfinished path over it, so a stroke is
        // visible before it is painted into the bitmap.
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each size change makes a fresh blank bitmap. Nothing drawn on the old one is copied
        // over.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //get the x and y values of the touch position on the canvas
        float touchX = event.getX();
        float touchY = event.getY();

        switch(event.getAction()) {
            // Returning true for the down event is what makes Android deliver the later move and
            // up events of the same gesture to this view.
            case MotionEvent.ACTION_DOWN:
                //record a starting point
                if(!stampMode) {

                    if(fillMode) {

                        Point fillPoint = new Point();
                        fillPoint.x = (int)touchX;
                        fillPoint.y = (int)touchY;

                        //current color
                        int oldColor = bitmap.getPixel(fillPoint.x, fillPoint.y);
                        int newColor = backColor;
                        //Executing Asynchronous AsyncTask
                        new FillTask(bitmap, fillPoint, oldColor, newColor).execute();
                        invalidate();
                    }
                    else
                        path.moveTo(touchX, touchY);

                }
                break;
            case MotionEvent.ACTION_MOVE:
                //move along the canvas as defined by user touch
                if(!stampMode  && !fillMode) {
                    path.lineTo(touchX+1, touchY+1);
                }
                break;
            case MotionEvent.ACTION_UP:
                if(stampMode)
                    drawStamp(bitmap,stampBitmap,touchX,touchY);
                else if(!fillMode) {
                    // The stroke is painted into the bitmap and the path is cleared, so the next
                    // touch starts a new stroke and onDraw stops drawing this one separately.
                    canvas.drawPath(path, paint);
                    path.reset();
                }
                break;
            // Other actions, such as cancel, are reported as not handled and skip the redraw
            // below.
            default:return false;
        }
        invalidate();
        return true;
    }

    /**
     * Picking a back colour also leaves stamp mode, so the next touch draws or fills instead of
     * stamping.
     */
    public void setBackColor(int newBackColor){
        backColor=newBackColor;
        setStampMode(false);
    }
    public void setBrushSize(float newSize) {
        // Converts dp to pixels for this screen. A size of 10 at density 2.0 gives a 20 px stroke.
        brushSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                newSize,getResources().getDisplayMetrics());
        paint.setStrokeWidth(brushSize);
        setStampMode(false);
        setFillMode(false);
    }
    public void setColor(String newColor){
        invalidate();
        // Color.parseColor accepts strings such as #RRGGBB or a known colour name, and throws
        // IllegalArgumentException for anything else.
        brushColor = Color.parseColor(newColor);
        paint.setColor(brushColor);

    }
    /**
     * The eraser paints in backColor rather than clearing pixels. The colour is read at call time,
     * so a later setBackColor does not change an active eraser until setErase is called again.
     */
    public void setErase(boolean isErase){
        eraseMode=isErase;
            if(isErase)
                paint.setColor(backColor);
            else
                paint.setColor(brushColor);
    }
    public void setFillMode(boolean fillMode){
        this.fillMode=fillMode;
    }
    public void setLastBrushSize(float lastSize){
        lastBrushSize=lastSize;
    }
    public void setStampImage(Bitmap newStamp) {
        this.stampBitmap = newStamp;
    }
    public void setStampMode(boolean stampModeEnabled){
        this.stampMode=stampModeEnabled;
    }

    /**
     * Inner class, so it reaches the view's progressDialog and invalidate. The dialog is shown
     * from the constructor, which runs on the calling thread before execute.
     */
    class FillTask extends AsyncTask<Void, Integer, Void> {
        Bitmap bitmap;
        Point startingPoint;
        int oldColor, newColor;

        public FillTask(Bitmap bitmap, Point startingPoint, int oldColor, int newColor) {
            this.bitmap = bitmap;
            this.startingPoint = startingPoint;
            this.oldColor = oldColor;
            this.newColor = newColor;
            progressDialog.setMessage("Filling....");
            progressDialog.show();
        }

        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Flood fill: every oldColor pixel joined to the starting point through its four
            // neighbours becomes newColor. Each pixel enters the queue at most once.
            if (oldColor == newColor) return null;
            int width = bitmap.getWidth();
            int[] pixels = new int[width * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, bitmap.getHeight());
            // The queue can hold every pixel because a pixel is recoloured before it is queued and
            // so never matches oldColor again. This is also why equal colours must return early;
            // otherwise pixels would be queued again until the array overflows.
            int[] queue = new int[pixels.length];
            int[] neighbours = new int[4];
            int head = 0, tail = 0;
            // Pixels are stored row by row. With width 100, the point (3,2) becomes index 2 × 100
            // + 3 = 203.
            queue[tail++] = startingPoint.y * width + startingPoint.x;
            pixels[queue[0]] = newColor;
            while (head < tail) {
                int p = queue[head++];
                // For index 203 and width 100, x is 203 % 100 = 3.
                int x = p % width;
                // The left and right neighbours are only taken inside the same row. At x = 0, p -
                // 1 would wrap to the end of the previous row, so -1 marks it as absent.
                neighbours[0] = x > 0 ? p - 1 : -1;
                neighbours[1] = x < width - 1 ? p + 1 : -1;
                // The up and down neighbours can fall outside the array on the first or last row;
                // the bounds check below discards them.
                neighbours[2] = p - width;
                neighbours[3] = p + width;
                for (int n : neighbours) {
                    if (n >= 0 && n < pixels.length && pixels[n] == oldColor) {
                        pixels[n] = newColor;
                        queue[tail++] = n;
                    }
                }
            }
            // The recoloured pixels are written back into the shared bitmap in one call.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, bitmap.getHeight());
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

        @Override
        protected void onPostExecute(Void result){
            // Runs on the main thread after the fill, closing the dialog and redrawing the view
            // with the filled bitmap.
            progressDialog.dismiss();
            invalidate();
        }

    }
}
