/*
 * Draws an edit field's text itself so that each typed or deleted character animates. The platform
 * text is made transparent, and onDraw paints a centered copy in which the changed character rises
 * and fades in, or drops and fades out, while the text to its right slides to make or close room.
 * A TextWatcher is registered once, on the first size change. It splits the text around the edit
 * into the string fields, computes the start x, and starts an AnimatorSet whose update listeners
 * write the offset fields that drawText reads on each redraw. In CURRENCY mode a dollar sign
 * precedes the text, or a grey "$0" fills an empty field, and while a cursor animator runs
 * CursorRestoreListener hides the platform cursor so drawCursor paints a line in its place.
 */
package com.seltatix.apps.NomNomStock.Views.CustomViews;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.CycleInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.seltatix.apps.NomNomStock.R;

import java.util.ArrayList;
import java.util.Collection;

public class AnimatedEditText extends AppCompatEditText {

    public static final String XML_NAMESPACE_ANDROID = "http://schemas.android.com/apk/res/android";
    private final boolean animateText = true;
    private final boolean animateCursor = true;
    private final String fontFamily = null;
    private final StringBuilder buffer = null;
    private final float spacingStart = 0;
    private final float spacingTop = 0;
    private final float spacingEnd = 0;
    /**
     * Set on each onDraw from the gravity; when true, drawText pins textX to the left padding
     * instead of the centered value.
     */
    boolean startAligned;
    private final boolean showHint = true;
    private final boolean showCaret = false;
    /**
     * Decides whether drawText adds the dollar sign; set from the layout attribute in
     * initAttributes.
     */
    public InputFieldType inputFieldType = InputFieldType.ALPHANUMERIC;
    String animatedText = "";
    /**
     * Selection index that CursorRestoreListener applies when the cursor animation ends.
     */
    int targetCursorPosition = 0;
    float pendingOffset = 0f;
    Boolean selectionPending = false;
    float beforeWidth = 0f;
    float changedWidth = 0f;
    /**
     * True only while setText passes non-empty text to the superclass, so that onTextChanged moves
     * the cursor to the end and centers the whole new text.
     */
    Boolean textReplaced = false;
    /**
     * Horizontal offset added to every drawn text piece and to the drawn cursor; only shakeAnimate
     * changes it.
     */
    float shakeOffset = 0;
    /**
     * Reused by each animateTextAndCursor call and cleared first, so a new set never replays the
     * animators of the previous edit.
     */
    Collection animators = new ArrayList<>();
    /**
     * Pieces of the text as the watcher splits it: an edit at the end gives mainText plus
     * lastChar, and an edit inside the text gives leftText, movingChar and rightText. Only the
     * moving piece is drawn with animatedTextPaint.
     */
    String movingChar = "";
    String mainText = "";
    String leftText = "";
    String rightText = "";
    String lastChar = "";
    float movingCharWidth = 0f;
    float viewWidth = 0;
    /**
     * Start x of the drawn text, normally set so the text is centered in the view width.
     */
    float textX = 0;
    private Paint textPaint;
    private Paint animatedTextPaint;
    private Paint cursorPaint;
    private Paint hintPaint;
    private ColorStateList originalTextColors;
    private int originalAlpha;
    private AnimationType animationType = AnimationType.BOTTOM_UP;
    /**
     * Downward shift of the animated character below the baseline, ranging from 0 to the content
     * height.
     */
    private float cursorYOffset = 0f;
    private AnimatorSet animatorSet = null;
    /**
     * Shift of the drawn cursor past the end of the left text; it includes the left compound
     * padding.
     */
    private float cursorOffsetX = 0f;
    /**
     * Shift of rightText so it slides over the width of the moving character; it also includes the
     * left compound padding.
     */
    private float rightTextOffset = 0f;
    /**
     * Focus state recorded by onFocusChanged; only a focused view gets a cursor animator.
     */
    private boolean hasFocus = false;
    /**
     * Keeps the TextWatcher to a single registration even though onSizeChanged runs on every
     * resize; a duplicate would start an extra animation per edit.
     */
    private boolean textWatcherAdded = false;

    public AnimatedEditText(Context context) {
        super(context);
        initAttributes(context, null);
    }

    private String getAnimatedText() {
        return animatedText;
    }

    int getTargetCursorPosition() {
        return targetCursorPosition;
    }

    /**
     * Starts the animation for one edit. animateIn is true for a deletion: the character drops by
     * the content height and fades out while rightText and the cursor slide left over its width.
     * It is false for an insertion, where the character rises to the baseline and fades in while
     * they slide right. Example: a removed "b" 30px wide with padding 8 moves rightTextOffset from
     * 38 to 8.
     */
    private void animateTextAndCursor(boolean animateIn, AnimationListenerAdapter listener) {
        ValueAnimator textAnimator = ValueAnimator.ofFloat(animateIn ? textPaint.measureText(getAnimatedText()) : 0, animateIn ? 0 : textPaint.measureText(getAnimatedText()));
        textAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rightTextOffset = getCompoundPaddingLeft() + ((float) animation.getAnimatedValue());
            }
        });
        // Moves the animated character vertically: cursorYOffset runs between 0 and the view
        // height minus the top and bottom compound padding, over 250 ms.
        ValueAnimator colorAnimator = ValueAnimator.ofFloat(
                animateIn
                        ? 0
                        : getHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop(),
                animateIn
                        ?  getHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop()
                        : 0);

        colorAnimator.setDuration(250);
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                cursorYOffset = (float) animation.getAnimatedValue();
                // Only this listener invalidates; the values written by the other animators are
                // picked up by the redraws it triggers.
                invalidate();
            }
        });
        // Create an animator that fades in and out, to be played simultaneously with the cursor animator
        ValueAnimator alphaAnimator = ValueAnimator.ofInt(animateIn? originalAlpha : 0, !animateIn ? originalAlpha : 0);
        // Alpha runs between 0 and the alpha of the text color captured in initPaints.
        alphaAnimator.setDuration(300);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int alpha = (int) animation.getAnimatedValue();
                animatedTextPaint.setAlpha(alpha);
            }
        });

        // Combine the animators into an AnimatorSet
        animatorSet = new AnimatorSet();
        animators.clear();
        animators.add(alphaAnimator);
        animators.add(colorAnimator);
        animators.add(textAnimator);
        // The cursor slides only when focused, since drawCursor draws only then.
        if (hasFocus) {
            ValueAnimator animator = createCursorAnimator(animateIn);
            animators.add(animator);
        }
        animatorSet.playTogether(animators);

        // Play the AnimatorSet
        animatorSet.start();
    }

    /**
     * Slides the drawn cursor over the width of the animated text in the same direction as
     * rightText. The restore listener is attached only when the platform cursor is showing at
     * creation, so it can hide that cursor for the animation and show it again afterwards.
     */
    private ValueAnimator createCursorAnimator(boolean animateIn) {
        ValueAnimator animator = ValueAnimator.ofFloat(animateIn ? textPaint.measureText(getAnimatedText()) : 0, !animateIn ? textPaint.measureText(getAnimatedText()) : 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                cursorOffsetX = getCompoundPaddingLeft() + ((float) animation.getAnimatedValue());
            }
        });
        if (isCursorVisible()) {
            animator.addListener(new CursorRestoreListener(this));
        }
        return animator;
    }

    /**
     * Draws a vertical line only while the view is focused and the platform cursor is hidden, as
     * CursorRestoreListener makes it during a cursor animation. The line runs from the top padding
     * to 11 scaled-density units above the bottom, which is 33px at scaledDensity 3.
     */
    private void drawCursor(Canvas canvas, float x) {
        if (isFocused() && !isCursorVisible()) {
           canvas.drawLine(x + cursorOffsetX, getCompoundPaddingTop(),
                   x + cursorOffsetX,
                   getHeight() - getContext().getResources().getDisplayMetrics().scaledDensity * 11f,
                   cursorPaint);
       }
    }

    /**
     * Paints the text pieces from textX onward, using the first-line baseline from getLineBounds
     * as the y of every piece.
     */
    private void drawText(Canvas canvas) {
        // View drawing shifts the canvas by the scroll position, and translating back keeps the
        // drawn text fixed while the field scrolls.
        canvas.translate(getScrollX(), 0);
        int selectionStart = getSelectionStart();

        float mainTextStartX;

        if (startAligned) {
            mainTextStartX = getTotalPaddingLeft();
            textX = mainTextStartX;
        }



        // The gap before the currency sign is measured from the first character in the hint paint;
        // a leading "." gets a space appended so the gap is wider.
        String firstChar = TextUtils.isEmpty(getText())
                ? ""
                : "" + getText().charAt(0);
        if(firstChar.equals(".")){
            firstChar +=" ";
        }

        // Draw text
        if (TextUtils.isEmpty(getText()) && inputFieldType == InputFieldType.CURRENCY) {
            textPaint.setColor(getResources().getColor(R.color.animatedEditTextHintColor));
            hintPaint.setColor(getResources().getColor(R.color.animatedEditTextHintColor));
            float currentCurrencyTextWidth = hintPaint.measureText("$");
            float currentTextWidth = textPaint.measureText("0");
            float startX = getWidth() /2 - (hintPaint.measureText("$")+ currentTextWidth);
            canvas.drawText("$", startX,
                    getLineBounds(0, null) - getHeight()/8, hintPaint);
            textPaint.setTextSize(getTextSize());
            canvas.drawText("0", startX + currentCurrencyTextWidth,
                    getLineBounds(0, null), textPaint);
            textPaint.setColor(getResources().getColor(R.color.animatedTextColor));
            hintPaint.setColor(getResources().getColor(R.color.animatedTextColor));
        }

        // The "$" sits left of textX by the gap width plus a quarter of it, so a 12px first
        // character puts it at textX - 15.
        if(inputFieldType == InputFieldType.CURRENCY && !TextUtils.isEmpty(getText())) {
            textPaint.setTextSize(75.0f);
            float currentCurrencyTextWidth = hintPaint.measureText(firstChar);
            canvas.drawText("$", textX - (currentCurrencyTextWidth + (currentCurrencyTextWidth/4f)),
                    getLineBounds(0, null) - getHeight()/8, hintPaint);
            textPaint.setTextSize(getTextSize());
        }

        // With the cursor at the end, or no selection, the animated piece is lastChar after
        // mainText. Otherwise movingChar sits between leftText and rightText, and rightText is
        // shifted by rightTextOffset.
        if (selectionStart == getText().length() || selectionStart < 0) {
            canvas.drawText(mainText, textX + shakeOffset, getLineBounds(0, null), textPaint);
            float leftTextWidth = textPaint.measureText(mainText); // Adjust the X position based on the text offset
            canvas.drawText(lastChar , textX + leftTextWidth  + shakeOffset,
                    getLineBounds(0, null) + cursorYOffset , animatedTextPaint);
            drawCursor(canvas, textX + leftTextWidth + shakeOffset);
        } else {
            canvas.drawText(leftText, textX + shakeOffset, getLineBounds(0, null), textPaint);
            float leftTextWidth = textPaint.measureText(leftText);

            // Adjust the X position based on the text offset
            canvas.drawText(movingChar , textX + leftTextWidth + shakeOffset,
                    getLineBounds(0, null)+ cursorYOffset , animatedTextPaint);
            drawCursor(canvas, textX + leftTextWidth + shakeOffset);
            canvas.drawText(rightText , textX + leftTextWidth + rightTextOffset + shakeOffset, getLineBounds(0, null), textPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputed on each draw so gravity changes take effect before drawText reads it.
        startAligned = ((getGravity() & Gravity.START) == Gravity.START || (getGravity() & Gravity.LEFT) == Gravity.LEFT);
        // With no animation the view's own text stays visible (see initPaints), so no copy is drawn.
        if (animationType != AnimationType.NONE) drawText(canvas);
    }

    /**
     * Reads the input type from the layout attributes and sets up the cursor paint. It runs from
     * each constructor before the view has a size, so the text paints are built later in
     * initPaints.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnimatedEditTextType, 0, 0);

        try {
            // Attribute value 0 selects CURRENCY and 1 selects ALPHANUMERIC; an unset attribute
            // reads as 1, and any other value keeps the ALPHANUMERIC default.
            int inputFieldTypeValue = typedArray.getInt(R.styleable.AnimatedEditTextType_inputFieldType, 1);
            if (inputFieldTypeValue == 0) {
                setInputFieldType(InputFieldType.CURRENCY);
            }
            else if (inputFieldTypeValue == 1) {
                setInputFieldType(InputFieldType.ALPHANUMERIC);
            }
            animationType = AnimationType.BOTTOM_UP;


            setAnimationType(animationType);
        } finally {
            typedArray.recycle();
        }


        // Initialize cursor paint
        cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The cursor color is the theme's colorPrimary, and the stroke is 2dp, which is 6px at
        // density 3.
        TypedValue themeColor = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, themeColor, true);
        int cursorColor = themeColor.data;
        cursorPaint.setColor(cursorColor);
        cursorPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);  // Adjust the line thickness as needed

    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        hasFocus = focused;
    }

    /**
     * Builds the drawing paints as copies of the view's own paint so size and typeface match, then
     * hides the platform text by making its color transparent. Selection, cursor and input still
     * work on the invisible text. It runs on every size change, so the paints and the captured
     * alpha are rebuilt each time.
     */
    private void initPaints() {
        textPaint = new Paint(getPaint());
        animatedTextPaint = new Paint(getPaint());
        hintPaint = new Paint(getPaint());
        originalTextColors = getTextColors();

        // Set mono space font
        if (!TextUtils.isEmpty(fontFamily)) {
            textPaint.setTypeface(Typeface.MONOSPACE);
            animatedTextPaint.setTypeface(Typeface.MONOSPACE);
        }

        textPaint.setColor(getResources().getColor(R.color.animatedTextColor));
        animatedTextPaint.setColor(getResources().getColor(R.color.animatedTextColor));
        // Target of the fade-in: the alpha of animatedTextColor, taken before any animator changes
        // it.
        originalAlpha = animatedTextPaint.getAlpha();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = getWidth();

        // Get the width of the text "$0"
        float textWidth = textPaint.measureText("$0");
        // The "$" paint uses 20sp, for example 40px at a font scale of 2.
        float hintTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 20, displayMetrics);
        hintPaint.setTextSize(hintTextSize);

        if (animationType != AnimationType.NONE) setTextColor(Color.TRANSPARENT);
        if (!TextUtils.isEmpty(getText())) invalidate();
    }

    private void setAnimatedText(String animatedText) {
        this.animatedText = animatedText;
    }

    private void setTargetCursorPosition(int targetCursorPosition) {

        this.targetCursorPosition = targetCursorPosition;
    }

    /**
     * Rebuilds the paints on every size change because initPaints depends on the view's paint and
     * width; the watcher is added only the first time.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initPaints();
        if (textWatcherAdded) {
            return;
        }
        textWatcherAdded = true;
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int after) {
                // Android passes (text, start, count, after), so before > after means the edit
                // removes more than it inserts. getText() here still holds the old text.
                if (before > after ) {
                    String text  = getText().toString();
                    int last = getText().length() != 0 ? getText().length() - 1 : 0;
                    int end = getText().length() != 0 ? getText().length() : 0;
                    int selectionStart = getSelectionStart();
                    // Nothing precedes a cursor at position 0, unless the deletion starts there, as
                    // when a selection from the start or the whole text is removed.
                    if (selectionStart != 0 || start == 0) {
                        if (selectionStart < getText().length() && start + before == selectionStart) {
                            // Backspace inside the text: the character before the cursor is the
                            // one removed. The removed range ends at the cursor, so selectionStart
                            // is at least 1.
                            leftText = text.substring(0, selectionStart - 1);
                            movingCharWidth = 0f;
                            rightText = text.substring(selectionStart);
                            movingChar = "" + text.charAt(selectionStart - 1);
                            setAnimatedText(movingChar);
                            setTargetCursorPosition(leftText.length());
                            mainText = text.substring(0, selectionStart - 1) + text.substring(selectionStart);
                            lastChar = "";
                            selectionPending = true;
                        } else {
                            // A keyboard that composes a word replaces it by a shorter one on
                            // backspace; only the characters past the replacement go.
                            lastChar = text.substring(start + after, start + before);
                            mainText = text.substring(0, start + after) + text.substring(start + before);
                            setAnimatedText(lastChar);
                            setTargetCursorPosition(mainText.length());
                            leftText = mainText;
                            rightText = "";
                            movingChar = "";
                        }

                        // Centers the remaining text, so width 400 and a 100px mainText give textX
                        // 150; the removed character is then animated out.
                        beforeWidth = textPaint.measureText(mainText);
                        changedWidth = 0;
                        viewWidth = getWidth();
                        textX = (viewWidth / 2f) - ((beforeWidth + changedWidth) / 2f);
                        animateTextAndCursor(true, null);
                    }
                }
            }
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // before < count means a net insertion. getText() now holds the new text, which is
                // non-empty, so last is its final index.
                if (before < count) {
                    String text  = getText().toString();
                    int last = getText().length() != 0 ? getText().length() - 1 : 0;
                    int end = getText().length() != 0 ? getText().length() : 0;
                    lastChar = text.substring(last, end);
                    mainText = text.substring(0, last);
                    beforeWidth = textPaint.measureText(mainText);
                    changedWidth = textPaint.measureText(lastChar);
                    viewWidth = getWidth();
                    // Centers the whole new text, so width 400 and 120px of text give textX 140.
                    textX = (viewWidth / 2f) - ((beforeWidth + changedWidth) / 2f);
                    if (textReplaced) {
                        // During setText the cursor is moved to the end before the split below
                        // reads it.
                        setSelection(getText().length());
                    }

                    // Uses the character just before the cursor; a cursor at the start uses the
                    // first character.
                    int changeEnd = Math.max(getSelectionStart(), 1);
                    // Example: inserting "x" at 1 in "abc" gives "axbc" with the cursor at 2, so
                    // leftText is "a", movingChar "x" and rightText "bc".
                    leftText = text.substring(0, changeEnd-1);
                    rightText = text.substring(changeEnd);
                    movingChar = "" + text.charAt(changeEnd-1);
                    movingCharWidth = textPaint.measureText(movingChar);

                    int selectionStart = getSelectionStart();
                    // At the end, the animated piece is the last character and the cursor goes
                    // after it; inside the text, it is movingChar and the cursor goes just past
                    // it.
                    if (selectionStart == getText().length() || selectionStart < 0) {
                        String newText = getText().toString();
                        setTargetCursorPosition(newText.length());
                        setAnimatedText(lastChar);
                    } else {
                        setTargetCursorPosition(leftText.length() + movingChar.length());
                        setAnimatedText(movingChar);
                    }

                    pendingOffset = 0f;
                    selectionPending = false;


                    // A setText replacement is drawn as one centered leftText.
                    if (textReplaced) {
                        leftText = "" + getText();
                        textReplaced = false;
                        viewWidth = getWidth();
                        textX = (viewWidth / 2f) - (textPaint.measureText(leftText) / 2f);
                    }

                    animateTextAndCursor(false, null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
    }

    public void setInputFieldType(InputFieldType type) {
        this.inputFieldType = type;
    }

    /**
     * Chosen by the inputFieldType layout attribute; CURRENCY adds the dollar sign drawing.
     */
    public enum InputFieldType {
        CURRENCY,
        ALPHANUMERIC,
    }

    /**
     * Within this class only NONE changes behavior: it skips the custom drawing and leaves the
     * platform text visible.
     */
    public enum AnimationType {
        RIGHT_TO_LEFT,
        BOTTOM_UP,
        MIDDLE_UP,
        POP_IN,
        NONE,
    }

    public AnimatedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public AnimatedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * For non-empty text, this prepares the pieces before the superclass fires the watcher. The
     * provisional textX centers the text within 150sp measured with the view's paint, so 300px and
     * a 60px text give 120. onTextChanged recomputes it from the real width when the new text is
     * longer than what it replaced.
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (!TextUtils.isEmpty(text)) {
            textReplaced = true;
            mainText = text + "";
            leftText = text + "";
            Paint paint = new Paint(getPaint());
            float textSizeInPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 150.0f, getResources().getDisplayMetrics());
            textX = (textSizeInPixels / 2f) - (paint.measureText(leftText)/2f);
        }
        super.setText(text, type);
        textReplaced = false;
    }

    /**
     * Shakes the drawn text sideways: CycleInterpolator(2) runs two sine cycles over 300 ms, so
     * shakeOffset swings between -20 and 20 px and ends at 0.
     */
    public void shakeAnimate() {
        ValueAnimator elevationAnimator = ValueAnimator.ofFloat(0f, 20f);
        elevationAnimator.setDuration(300); // Set animation duration to 300 milliseconds
        elevationAnimator.setInterpolator(new CycleInterpolator(2f));
        elevationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shakeOffset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        elevationAnimator.start();
    }

    public void vibrate() {
        shakeAnimate();
    }

    /**
     * Leaves onAnimationEnd to subclasses. As an inner class, each instance needs an enclosing
     * AnimatedEditText, which CursorRestoreListener supplies.
     */
    abstract class AnimationListenerAdapter implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
