/*
 * Draws a row of star bitmaps as a rating and, when touch is enabled, lets the user set it by
 * tapping or dragging. Construction reads styled attributes into three bitmaps (empty, half,
 * full), the star count, the spacing and an optional square size. onMeasure sizes the view from
 * the empty-star bitmap, and onDraw picks a bitmap for each position from selectedNumber and
 * starType. Touch handling, setSelectedNumber and the layout attributes all write that same pair
 * of fields and then redraw, but only touch changes reach the listener.
 */
package me.jessyan.armscomponent.commonres.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import me.jessyan.armscomponent.commonres.R;

public class MyRatingBar extends View {

	private Paint paint;

	private Bitmap normalBitmap;
	private Bitmap selectedBitmap;
	private Bitmap halfBitmap;
	private int totalNum = 5;
	/**
	 * Rating value, possibly fractional such as 3.5; positions below it draw as selected, and the
	 * last one may draw as half.
	 */
	private float  selectedNumber;

	/**
	 * When true, fractions never produce a half star and touches always choose whole stars.
	 */
	private boolean isFull;

	private boolean selectable;

	/**
	 * Gap in pixels between adjacent stars, used both when drawing and in onMeasure.
	 */
	private int distance;

	private float starWidth;
	private float starHeight;

	private enum StarType {
		FULL,HALF;
	};
	
	/**
	 * Whether the last selected star uses the full or half bitmap; every writer of selectedNumber
	 * also resets it, so the two stay in step.
	 */
	private StarType starType = StarType.FULL;
	
	/**
	 * The other two constructors end here; the bitmaps loaded by initAttributes are read by
	 * onMeasure and onDraw, so this setup must run first.
	 */
	public MyRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaint();
		initAttributes(context, attrs);
	}
	
	
	public MyRatingBar(Context context) {
		this(context, null);
	}


	public MyRatingBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}


	/**
	 * 初始化画笔
	 */
	private void initPaint() {
		paint = new Paint();
	}
	
	/**
	 * 初始化属性相关内容，加载图资源，总数目等
	 * @param context
	 * @param attrs
	 */
	private void initAttributes(Context context, AttributeSet attrs) {

		// 通过属性获取配置的相关内容

		TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MyRatingBar);

		// 获取自定义属性
		int startNorRes = arr.getResourceId(R.styleable.MyRatingBar_ratingDefault, R.mipmap.rate_star_small_off_holo_dark);

		if (startNorRes != 0) {
			normalBitmap = loadBitmap(context, startNorRes);
		}
		else {
			throw new IllegalArgumentException("请设置属性 starNormal");
		}
		
		int startHalfRes = arr.getResourceId(R.styleable.MyRatingBar_ratingHalf, R.mipmap.rate_star_small_half_holo_dark);

		if(startHalfRes != 0){
			halfBitmap = loadBitmap(context, startHalfRes);
		}

		int starSelRes =  arr.getResourceId(R.styleable.MyRatingBar_ratingSelect, R.mipmap.rate_star_small_on_holo_dark);

		
	    if (starSelRes != 0) {
            selectedBitmap = loadBitmap(context, starSelRes);
		} else {
            throw new IllegalArgumentException("请设置属性 starSelected");
        }

		// 半星可以不设置
		if (startHalfRes == 0) {
			// A missing half image falls back to the full one, so the half case still draws
			// something.
			halfBitmap = selectedBitmap;
		}

		// 获取默认总数量
		totalNum = arr.getInt(R.styleable.MyRatingBar_ratingTotalNum, totalNum);
		// 获取默认选中数量
		selectedNumber = arr.getFloat(R.styleable.MyRatingBar_ratingDefaultSelectNum, selectedNumber);

		// 默认是 0
		distance = (int) arr.getDimension(R.styleable.MyRatingBar_ratingDistance, 0);

		// 可以选择 0
		starWidth = arr.getDimension(R.styleable.MyRatingBar_ratingWidth, 0);

		// 可以选择 0
		starHeight = arr.getDimension(R.styleable.MyRatingBar_ratingHeight, 0);

		isFull = arr.getBoolean(R.styleable.MyRatingBar_ratingIsFull, false);

		selectable = arr.getBoolean(R.styleable.MyRatingBar_ratingSelectable, false);
		
		arr.recycle();
		
		// Bitmaps are scaled to a square whose side is the larger configured size: width 40px and
		// height 30px give 40x40. With both at 0, the images keep their own size.
		int width = (int) Math.max(starWidth, starHeight);
		if (width > 0) {  //大于0才改变
			normalBitmap = scaleBitmap(normalBitmap, width);
			selectedBitmap = scaleBitmap(selectedBitmap, width);
			halfBitmap = scaleBitmap(halfBitmap, width);
		}

		// With isFull off a fraction up to .5, such as 3.2, draws a half star; whole numbers and
		// fractions above .5, such as 3.7, keep FULL.
		if(isFull == false && selectedNumber > (int) selectedNumber && (selectedNumber <= (int)selectedNumber + 0.5f)){
				starType = StarType.HALF;
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
			
		// Example with selectedNumber 3.2 in HALF mode: indices 0 to 2 pass i < 2.2 and draw full,
		// index 3 passes i < 3.2 but not i < 2.2 and draws half, and index 4 draws empty.
		for(int i=0;i<totalNum;i++){

            // 绘制的 left
            float left = getPaddingLeft();
            // 第一个图片不需要偏移
            if (i > 0){
                // Each star is offset by the empty bitmap's width plus distance, so the other
                // bitmaps are drawn at that same step.
                left = getPaddingLeft() + (normalBitmap.getWidth() + distance) * i ;
            }
            // 绘制的 top
            float top = getPaddingTop();
            if (i < selectedNumber) {// 画选中的星星
                if (i < selectedNumber - 1) {
                    canvas.drawBitmap(selectedBitmap, left , top, paint);
                } else {// 绘制半颗星   所选择的数量小于总数
                    // A rating equal to totalNum always draws the last star whole, even when
                    // starType is HALF.
                    if (starType == StarType.FULL || selectedNumber == totalNum) {
                        canvas.drawBitmap(selectedBitmap, left, top, paint);
                    } else {
                        canvas.drawBitmap(halfBitmap, left, top, paint);
                    }
                }
			} else {
				// 画未选中的星星
				canvas.drawBitmap(normalBitmap, left, top, paint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// 不可以调整就不处理
		if (selectable == false){
			return super.onTouchEvent(event);
		}

		if(event.getAction() == MotionEvent.ACTION_MOVE){
			// Divides x by the per-star width, which comes from integer division of the view
			// width. Width 500 with 5 stars gives 100, so x 230 gives 2.3 and moveX 3, clamped to
			// 0..totalNum.
			float touched = event.getX()/(this.getWidth()/totalNum);
			int moveX = (int) (touched + 1);
			moveX = moveX < 0 ? 0: moveX;
			moveX = moveX > totalNum ? totalNum: moveX;
			StarType hitStarType = StarType.FULL;
			// The half state comes from where the finger lands: in the first half of a star, such
			// as 2.3, that star is half chosen.
			if(isFull == false){
                if((touched*10)%10 > 0 &&
						(touched*10)%10 <=5){
                    hitStarType = StarType.HALF;
                }
			}
			
			// Only a change in count or half state redraws and notifies, so dragging within one
			// half of a star repeats no callbacks. For 2.3 the score is 3 - 0.5 = 2.5 and the
			// index is 2, the zero-based last star, never below 0.
			if(selectedNumber != moveX || hitStarType != starType){
				selectedNumber = moveX;
				this.starType = hitStarType;
				invalidate();
				if(starChangeListener != null){
					int index = (int) (selectedNumber - 1);
					float score = starType == StarType.FULL ? selectedNumber:selectedNumber - 0.5f;
					starChangeListener.onRatingChanged(score,index < 0 ? 0:index);
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_DOWN) {

		    // Same mapping as the move branch, so a single tap also sets the rating.
		    float touched = event.getX() / (this.getWidth() / totalNum);
		    int moveX = (int) (touched + 1);

		    moveX = moveX < 0 ? 0 : moveX;
		    moveX = moveX > totalNum ? totalNum : moveX;

		    StarType hitStarType = StarType.FULL;
            if (isFull == false) {
                if ((touched * 10) % 10 > 0 &&
						(touched * 10) % 10 <= 5) {
                    hitStarType = StarType.HALF;
                }
            }

		    if(selectedNumber != moveX || hitStarType != starType){
		        selectedNumber = moveX;
		        this.starType = hitStarType;
		        invalidate();
                if(starChangeListener != null) {
                    int index = (int) (selectedNumber - 1);
                    float score = starType == StarType.FULL ? selectedNumber : selectedNumber - 0.5f;
                    starChangeListener.onRatingChanged(score, index < 0 ? 0 : index);
                }
            }
        }
		// Returning true while selectable consumes the down event, which keeps the following MOVE
		// events coming to this view.
		return true;
	}
	
	/**
     * 缩放bitmap
     * @param orginBitmap
     * @param width
     * @return
     */
    public Bitmap scaleBitmap(Bitmap orginBitmap, int width) {
        // Produces a filtered width×width square, ignoring the source's aspect ratio.
        return Bitmap.createScaledBitmap(orginBitmap, width, width, true);
    }

    /**
	 * 设置当前选中的第几个
	 * @param num
	 */
	public void setSelectedNumber(float num){
		// Negative values are ignored and values above totalNum are clamped to it; no listener is
		// called here.
		if (num >= 0){
            if (num > totalNum) {
                selectedNumber = totalNum;
            } else {
                selectedNumber = num;
            }
            // The same rule as for the rating set in the layout.
            starType = isFull == false && selectedNumber > (int) selectedNumber && selectedNumber <= (int) selectedNumber + 0.5f ? StarType.HALF : StarType.FULL;
            invalidate();
        }
	}
	
	/**
	 * 设置总星数
	 * @param countNum
	 */
	public void setStartTotalNumber(int countNum){
		if (countNum > 0) {
            totalNum = countNum;
            // The measured width depends on totalNum, hence the relayout; selectedNumber is left
            // unchanged.
            requestLayout();
            invalidate();
        }
	}
	
	/**
	 * 重写测量方法，决定当前View所占用的空间
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The parent's result is replaced, so the given specs are ignored. Five 40px stars with
		// distance 8 and no padding measure 5*40 + 8*4 = 232px wide.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int height = getPaddingTop() + getPaddingBottom() + normalBitmap.getHeight();
		int width = getPaddingLeft() + getPaddingRight() + normalBitmap.getWidth() * totalNum + distance* (totalNum -1);
		setMeasuredDimension(width, height);
	}
	
	private Bitmap loadBitmap(Context context, int sourceRes) {
		Bitmap bitmap;
        // Above Lollipop the drawable is rendered into an ARGB_8888 bitmap at its intrinsic size,
        // so resources BitmapFactory cannot decode, such as vector XML, still work; older levels
        // decode the resource directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = context.getDrawable(sourceRes);
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }else{
            bitmap = BitmapFactory.decodeResource(context.getResources(),
					sourceRes);
        }
        return bitmap;
	}
	
	/**
	 * 设置是否是可以通过手触控
	 * @param s
	 */
	public void setSelectable(boolean s){
		selectable = s;
	}

	/**
	 * 星星选择改变的监听
	 */
	public interface OnStarChangeListener{

		/**
		 * 星星选择改变
		 * @param score
		 * @param index
		 */
		void onRatingChanged(float score, int index);

	}
	
	private OnStarChangeListener starChangeListener;
	
	public void setOnStarChangeListener(OnStarChangeListener listener){
		starChangeListener = listener;
	}
}
