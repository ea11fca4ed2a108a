/*
 * Unless the animation type is NONE, this EditText hides its real text and draws its own copy on
 * the canvas, so that each typed or deleted character can slide and fade, with the text centred in
 * the view and a "$" in front for currency input. A TextWatcher is added on the first size change.
 * It splits the text into pieces (before the cursor, the changed character, after it) and computes
 * the start x. animateText then drives slideOffset, fadePaint's alpha, textShift and, when
 * focused, cursorOffset, which drawText reads on every redraw. initPaints must run before the
 * watcher fires, so onSizeChanged does both, in that order.
 */
package com.seltatix.NomNomUISDK.Views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.CycleInterpolator;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatEditText;

import com.seltatix.NomNomUISDK.R;

import java.util.ArrayList;
import java.util.Collection;

public class AnimatedEditText extends AppCompatEditText {

    public static final String XML_NAMESPACE_ANDROID = "http://schemas.android.com/apk/res/android";
    /**
     * Recomputed from the gravity on every onDraw. When true, drawText starts the text at the left
     * padding instead of the centred textStartX.
     */
    boolean leftAligned;
    private Paint textPaint, fadePaint, cursorPaint, currencyPaint;
    private ColorStateList textColors;
    /**
     * Alpha of fadePaint once it holds the text colour; the fade animates between this value and
     * 0.
     */
    private int originalAlpha;
    private boolean animationEnabled = true;
    private boolean fadeEnabled = true;
    private AnimationType animationType = AnimationType.BOTTOM_UP;
    private String fontFamily = null;
    private StringBuilder textBuffer = null;
    /**
     * slideOffset is added only to the baseline of the animated character. It runs between 0 and
     * the content height (view height minus top and bottom compound padding), so at its full value
     * the character sits below the visible line.
     */
    private float leftPadding = 0f, rightPadding = 0f, topPadding = 0f, slideOffset = 0f;
    public InputFieldType inputFieldType = InputFieldType.ALPHANUMERIC;
    private AnimatorSet animatorSet = null;
    /**
     * cursorOffset moves the drawn cursor line and textShift moves the text after the cursor; each
     * is getCompoundPaddingLeft plus an animated width of animatedText.
     */
    private float cursorOffset = 0f, textShift = 0f;
    private boolean focusAnimationEnabled = true;
    private boolean animateOnFocus = false;
    private boolean cursorLocked = false;
    /**
     * Ensures the TextWatcher is attached only once even though onSizeChanged runs on every
     * resize; otherwise each resize would add another watcher and another animation per keystroke.
     */
    private boolean textWatcherAdded = false;


    /**
     * The character being animated; its measured width is the range of the horizontal text and
     * cursor animators.
     */
    String animatedText = "";
    /**
     * Selection that CursorVisibilityListener restores when the cursor animation ends.
     */
    int targetCursorPosition = 0;
    float pendingOffset = 0f;
    Boolean textReplaced = false;
    /**
     * Widths measured by the watcher; centring subtracts half their sum from the view's midpoint.
     */
    float prefixWidth = 0f, suffixWidth = 0f;
    Boolean moveCursorToEnd = false;

    private String getAnimatedText() {
        return animatedText;
    }

    final int getTargetCursorPosition() {
        return targetCursorPosition;
    }

    /**
     * Horizontal offset added to the drawn text, changed character and cursor, but not to the "$"
     * or the empty-field hint; set by shakeAnimate.
     */
    float shakeOffset = 0f;

    public enum InputFieldType {
        CURRENCY, ALPHANUMERIC
    }

    public enum AnimationType {
        RIGHT_TO_LEFT,
        BOTTOM_UP,
        MIDDLE_UP,
        POP_IN,
        NONE
    }


    /**
     * Inner rather than static, so subclasses outside this class must bind an AnimatedEditText
     * instance; onAnimationEnd is the only callback they must implement.
     */
    abstract class AnimationListenerAdapter implements Animator.AnimatorListener {
        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }
    }

    /**
     * Plays fade, slide and horizontal shift together, plus cursor movement when the view gained
     * focus with focus animation on. With _in true (deletion), alpha goes from originalAlpha to 0,
     * slideOffset from 0 down to the content height, and textShift from the width of animatedText
     * to 0. With _in false (insertion) every range is reversed, so the new character rises from
     * below and fades in while the text after the cursor opens a gap of its width.
     */
    private void animateText(boolean _in, AnimationListenerAdapter listener) {

        ValueAnimator textAnimator = ValueAnimator.ofFloat(_in ? textPaint.measureText(getAnimatedText()) : 0, _in ? 0 : textPaint.measureText(getAnimatedText()));
        textAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // No duration is set, so this runs for the ValueAnimator default of 300 ms.
                textShift = getCompoundPaddingLeft() + (float) animation.getAnimatedValue();
            }
        });
        ValueAnimator slideUpAnimator = ValueAnimator.ofFloat(_in ? 0 : getHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop(), _in ? getHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop() : 0);
        slideUpAnimator.setDuration(250);
        slideUpAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                slideOffset = (float) animation.getAnimatedValue();
                // Only this updater invalidates; the alpha and shift updaters just store values
                // that show up on the redraw this one triggers.
                invalidate();

            }
        });

        ValueAnimator alphaAnimator = ValueAnimator.ofInt(_in ? originalAlpha : 0, _in ? 0 : originalAlpha);
        alphaAnimator.setDuration(300);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                int alpha = (Integer) animation.getAnimatedValue();
                fadePaint.setAlpha(alpha);
            }
        });

        animatorSet = new AnimatorSet();
        // The animators collection is shared across calls, so it is cleared before the new set is
        // filled.
        animators.clear();


        animators.add(alphaAnimator);
        animators.add(slideUpAnimator);
        animators.add(textAnimator);


        if (animateOnFocus)
            animators.add(createCursorAnimator(_in));
        animatorSet.playTogether(animators);


        animatorSet.start();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private ValueAnimator createCursorAnimator(boolean _in) {
        ValueAnimator cursorAnimator = ValueAnimator.ofFloat(_in ? textPaint.measureText(getAnimatedText()) : 0, !_in ? textPaint.measureText(getAnimatedText()) : 0);

        cursorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                cursorOffset = getCompoundPaddingLeft() + (float) animation.getAnimatedValue();
            }
        });
        if (isCursorVisible())
            cursorAnimator.addListener(new CursorVisibilityListener(this));
        return cursorAnimator;
    }


    /**
     * Draws a cursor line only while the real cursor is hidden, the view is focused and focus
     * animation is on. The line runs from the top compound padding to 11 scaled pixels above the
     * bottom; a 120 px tall view at scaledDensity 2 ends it at y = 98.
     */
    private void drawCursor(Canvas canvas, float x) {
        if (focusAnimationEnabled && isFocused() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN&&!isCursorVisible()) {
            float startX = x + cursorOffset;
            float startY = getCompoundPaddingTop();
            float stopY = getHeight() - 11 * getContext().getResources().getDisplayMetrics().scaledDensity;

            canvas.drawLine(startX, startY, startX, stopY, cursorPaint);
        }
    }

    /**
     * Pieces the watcher stores for drawText when the cursor is inside the text: the part before
     * the changed character, the character itself and the rest.
     */
    String changedChar = "";
    String textBeforeChange = "";
    String textBeforeCursor = "", textAfterCursor = "";


    /**
     * lastCharacter is drawn with fadePaint after textBeforeChange when the cursor is at the end.
     */
    String lastCharacter = "";
    /**
     * textStartX is where the drawn text begins: centred by the watcher on each change, set by
     * setText, or the left padding when left aligned.
     */
    float changedCharWidth = 0, viewWidth = 0, textStartX = 0;


    /**
     * Draws the visible text from the pieces the watcher stored, not from getText directly. With
     * the cursor inside the text it draws textBeforeCursor, then the changed character with
     * fadePaint at baseline plus slideOffset, then the cursor, then textAfterCursor shifted by
     * textShift. With the cursor at the end it draws textBeforeChange and then lastCharacter in
     * the same way. Plain pieces sit on the line-0 baseline from getLineBounds.
     */
    private void drawText(Canvas canvas) {


        // The EditText scrolls horizontally as the text grows; translating by scrollX cancels
        // that, so the custom drawing stays fixed on screen.
        canvas.translate(getScrollX(), 0);
        int cursorPos = getSelectionStart();

        if (leftAligned) {
            textStartX = getTotalPaddingLeft();

        }
        // Despite its name, this holds the first character of the text; its width sets how far
        // left of the text the "$" goes.
        String currencySymbol = "";

        if (!TextUtils.isEmpty(getText())) {
            currencySymbol = currencySymbol + getText().charAt(0);
        }

        // A leading "." gets a trailing space, which widens the measured gap before the "$".
        if (currencySymbol.equals(".")) {
            currencySymbol += " ";
        }

        // For an empty currency field, draws a hint "$0" in the hint colour that ends at the
        // horizontal centre, with the "$" raised by an eighth of the view height. Both paints then
        // return to the text colour so the drawing below is unaffected.
        if (TextUtils.isEmpty(getText()) && inputFieldType == InputFieldType.CURRENCY) {
            textPaint.setColor(getResources().getColor(R.color.animatedEditTextHintColor));
            currencyPaint.setColor(getResources().getColor(R.color.animatedEditTextHintColor));

            float currencyWidth = currencyPaint.measureText("$");
            float textWidth = currencyWidth + textPaint.measureText("0");
            float end = getWidth() / 2 - textWidth;
            canvas.drawText("$", end, getLineBounds(0, null) - getHeight() / 8, currencyPaint);

            textPaint.setTextSize(getTextSize());
            canvas.drawText("0", end + currencyWidth, getLineBounds(0, null), textPaint);


            textPaint.setColor(getResources().getColor(R.color.animatedTextColor));
            currencyPaint.setColor(getResources().getColor(R.color.animatedTextColor));
        }
        if (inputFieldType == InputFieldType.CURRENCY && !TextUtils.isEmpty(getText())) {

            textPaint.setTextSize(75f);


            // The "$" sits left of textStartX by 1.25 times the width of the first character as
            // measured with currencyPaint; for a first character 16 px wide that is 20 px.
            float currencyWidth = currencyPaint.measureText(currencySymbol) + currencyPaint.measureText(currencySymbol) / 4f;
            float textWidth = currencyWidth;
            float end = textStartX - textWidth;
            canvas.drawText("$", end, getLineBounds(0, null) - getHeight() / 8, currencyPaint);

            textPaint.setTextSize(getTextSize());
        }
        // A cursor strictly inside the text uses the three-piece layout; a cursor at the end, or a
        // selection start of -1, uses the two-piece one.
        if (cursorPos != getText().length() && cursorPos >= 0) {

            canvas.drawText(textBeforeCursor, textStartX + shakeOffset, getLineBounds(0, null), textPaint);


            float pathWidth = textPaint.measureText(textBeforeCursor);


            canvas.drawText(changedChar, textStartX + pathWidth + shakeOffset, getLineBounds(0, null) + slideOffset, fadePaint);

            drawCursor(canvas, textStartX + pathWidth + shakeOffset);
            canvas.drawText(textAfterCursor, textStartX + pathWidth + textShift + shakeOffset, getLineBounds(0, null), textPaint);
        } else {

            canvas.drawText(textBeforeChange, textStartX + shakeOffset, getLineBounds(0, null), textPaint);
            float pathWidth = textPaint.measureText(textBeforeChange);
            canvas.drawText(lastCharacter, textStartX + pathWidth + shakeOffset, getLineBounds(0, null) + slideOffset, fadePaint);

            drawCursor(canvas, textStartX + pathWidth + shakeOffset);
        }
    }

    /**
     * inputFieldType enum values: 0 is CURRENCY and 1 is ALPHANUMERIC. An unset attribute reads as
     * 1, and any other value keeps the ALPHANUMERIC default. The array is recycled even if reading
     * fails.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array =
                context.obtainStyledAttributes(attrs, R.styleable.AnimatedEditTextType, 0, 0);
        try {

            final int inputFieldTypeValue = array.getInt(R.styleable.AnimatedEditTextType_inputFieldType, 1);
            if (inputFieldTypeValue == 0) {
                setInputFieldType(InputFieldType.CURRENCY);
            } else if (inputFieldTypeValue == 1) {
                setInputFieldType(InputFieldType.ALPHANUMERIC);
            }
        } finally {
            array.recycle();
        }
        // The animation type is reset to BOTTOM_UP on every construction.
        setAnimationType(animationType = AnimationType.BOTTOM_UP);
        cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final TypedValue typedValue = new TypedValue();
        // The cursor colour comes from the theme's colorControlActivated; the stroke is 2 dp in
        // pixels, for example 6 px at density 3.
        context.getTheme().resolveAttribute(R.attr.colorControlActivated, typedValue, true);
        @ColorInt int color = typedValue.data;
        cursorPaint.setColor(color);
        cursorPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }


    /**
     * Rebuilt on each size change from the current TextView paint, so the drawn copy matches the
     * real text size and typeface. The colours come from animatedTextColor rather than the text
     * colours, because the real text colour is set transparent below.
     */
    private void initPaints() {

        textPaint = new Paint(getPaint());
        fadePaint = new Paint(getPaint());
        currencyPaint = new Paint(getPaint());

        textColors = getTextColors();
        if (!TextUtils.isEmpty(fontFamily)) {
            textPaint.setTypeface(Typeface.MONOSPACE);
            fadePaint.setTypeface(Typeface.MONOSPACE);
        }
        textPaint.setColor(getResources().getColor(R.color.animatedTextColor));
        fadePaint.setColor(getResources().getColor(R.color.animatedTextColor));




        // Read after setColor, because setColor also sets the alpha from the colour.
        originalAlpha = fadePaint.getAlpha();

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int halfWidth = getWidth() / 2;
        float prefixWidth = textPaint.measureText("$0");


        float dimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, metrics);
        currencyPaint.setTextSize(dimension);


        // Hiding the real text leaves drawText's copy as the only visible text.
        if (animationType != AnimationType.NONE)
            setTextColor(Color.TRANSPARENT);

        if (!TextUtils.isEmpty(getText()))
            invalidate();
    }


    public AnimatedEditText(Context context) {
        super(context);

        initAttributes(context, null);

    }

    public AnimatedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    public AnimatedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    private void setAnimatedText(String animatedText) {

        this.animatedText = animatedText;
    }

    private void setTargetCursorPosition(int targetCursorPosition) {
        this.targetCursorPosition = targetCursorPosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        leftAligned = (getGravity() & Gravity.LEFT) == Gravity.LEFT ||
                (getGravity() & Gravity.START) == Gravity.START;
        // With NONE the real text stays visible (see initPaints), so no copy is drawn.
        if (animationType != AnimationType.NONE)
            drawText(canvas);
    }


    /**
     * Only focus gained with focusAnimationEnabled lets the next animateText add a cursor
     * animator; losing focus turns it off.
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        animateOnFocus = focusAnimationEnabled && focused;
    }

    /**
     * The watcher is attached after initPaints has built the paints every callback uses, so no
     * text change animates before the first size change.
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // More characters removed than added means a deletion. It is handled here, before
                // the change, because getText() still holds the old text and the removed character
                // can still be read.
                if (count > after) {
                    // deletion animation
                    String source = getText().toString();

                    int startIndex = 0, stopIndex = 0;
                    if (getText().length() != 0) {
                        startIndex = getText().length() - 1;
                        stopIndex = startIndex + 1;
                    }


                    int cursorPos = getSelectionStart();

                    // Nothing sits before the cursor, so there is nothing to animate out, unless
                    // the deletion starts there, as when a selection from the start or the whole
                    // text is removed.
                    if (cursorPos == 0 && start != 0) {
                        return;
                    }
                    // A backspace inside the text removes the character just before the cursor;
                    // the removed range ends at the cursor.
                    if (cursorPos < getText().length() && start + count == cursorPos) {
                        // For example, "1234" with the cursor at 2 and a backspace (start 1, count
                        // 1, after 0) gives textBeforeCursor "1", changedChar "2", textAfterCursor
                        // "34", textBeforeChange "134" and target position 1.
                        textBeforeCursor = source.substring(0, cursorPos - 1);
                        changedCharWidth = 0;
                        textAfterCursor = source.substring(cursorPos);

                        changedChar = source.charAt(cursorPos - 1) + "";
                        setAnimatedText(changedChar);
                        setTargetCursorPosition(textBeforeCursor.length());
                        textBeforeChange = source.substring(0, cursorPos - 1) + source.substring(cursorPos);
                        lastCharacter = "";
                        textReplaced = true;
                    } else {

                        // A keyboard that composes a word replaces it by a shorter one on
                        // backspace; only the characters past the replacement go.
                        lastCharacter = source.substring(start + after, start + count);


                        // For example, "1234" with the cursor at the end and a backspace (start 3,
                        // count 1, after 0) gives lastCharacter "4" and textBeforeChange "123".
                        textBeforeChange = source.substring(0, start + after) + source.substring(start + count);


                        setAnimatedText(lastCharacter);
                        setTargetCursorPosition(textBeforeChange.length());
                        textBeforeCursor = textBeforeChange;
                        textAfterCursor = "";
                        changedChar = "";


                    }


                    // Centres the remaining text: on a 600 px view with 90 px of text, textStartX
                    // = 300 - 45 = 255.
                    prefixWidth = textPaint.measureText(textBeforeChange);
                    suffixWidth = 0;
                    viewWidth = getWidth();
                    textStartX = viewWidth / 2 - ((prefixWidth + suffixWidth) / 2);


                    animateText(true, null);
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int countWithDecimal) {

                // A net insertion; the new text is already in getText(). lastCharacter is the last
                // character of the whole text, not necessarily the typed one, and the centring
                // counts its width.
                if (before < countWithDecimal) {
                    // insertion animation

                    String source = getText().toString();

                    int startIndex = 0, stopIndex = 0;
                    if (getText().length() != 0) {
                        startIndex = getText().length() - 1;
                        stopIndex = startIndex + 1;
                    }

                    lastCharacter = source.substring(startIndex, stopIndex);
                    textBeforeChange = source.substring(0, startIndex);


                    prefixWidth = textPaint.measureText(textBeforeChange);
                    suffixWidth = textPaint.measureText(lastCharacter);
                    viewWidth = getWidth();
                    textStartX = viewWidth / 2 - ((prefixWidth + suffixWidth) / 2);
                    // True only while setText runs, so a programmatic text leaves the cursor at
                    // the end.
                    if (moveCursorToEnd) {

                        setSelection(getText().length());

                    }
                    // Uses the character just before the cursor; a cursor at the start uses the
                    // first character.
                    int changeEnd = Math.max(getSelectionStart(), 1);
                    textBeforeCursor = source.substring(0, changeEnd - 1);
                    textAfterCursor = source.substring(changeEnd, source.length());
                    changedChar = source.charAt(changeEnd - 1) + "";
                    changedCharWidth = textPaint.measureText(changedChar);


                    // With the cursor inside the text, the cursor should land after the changed
                    // character; at the end it lands after the whole text.
                    int cursorPosition = getSelectionStart();
                    if (cursorPosition != getText().length() && cursorPosition >= 0) {
                        setTargetCursorPosition(textBeforeCursor.length() + changedChar.length());
                        setAnimatedText(changedChar);
                    } else {
                        String text = getText().toString();
                        setTargetCursorPosition(text.length());
                        setAnimatedText(lastCharacter);
                    }
                    pendingOffset = 0;
                    textReplaced = false;

                    // After setText, the whole text is drawn as textBeforeCursor and recentred on
                    // the real view width; the flag is cleared so later typing animates normally.
                    if (moveCursorToEnd) {
                        textBeforeCursor = getText() + "";
                        moveCursorToEnd = false;
                        viewWidth = getWidth();
                        textStartX = viewWidth / 2 - (textPaint.measureText(textBeforeCursor) / 2);
                    }

                    animateText(false, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
    }


    Collection<Animator> animators = new ArrayList<>();

    public void setInputFieldType(InputFieldType inputFieldType) {
        this.inputFieldType = inputFieldType;
    }


    /**
     * For non-empty text, prepares the drawn pieces and sets moveCursorToEnd, which onTextChanged
     * reads during super.setText; the flag is cleared afterwards so only this call's change sees
     * it. The provisional textStartX centres the text in a box 150 sp wide and uses a fresh copy
     * of getPaint(), because textPaint only exists after the first size change. Once the watcher
     * exists, onTextChanged recentres it on the real width.
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (!TextUtils.isEmpty(text)) {
            moveCursorToEnd = true;
            textBeforeChange = text + "";
            textBeforeCursor = text + "";
            Paint textPaint = new Paint(getPaint());
            float dimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 150, getResources().getDisplayMetrics());
            textStartX = dimension / 2 - (textPaint.measureText(textBeforeCursor) / 2);
        }

        super.setText(text, type);
        moveCursorToEnd = false;
    }

    /**
     * Moves the text sideways for 300 ms: CycleInterpolator(2) turns the 0 to 20 range into
     * 20·sin(4πt), two full swings between -20 and +20 px that end back at 0.
     */
    public void shakeAnimate() {

        ValueAnimator shakeAnimator = ValueAnimator.ofFloat(0, 20);
        shakeAnimator.setDuration(300);
        shakeAnimator.setInterpolator(new CycleInterpolator(2));
        shakeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shakeOffset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        shakeAnimator.start();
    }

    /**
     * Same as shakeAnimate; no device vibration is involved.
     */
    public void vibrate() {
        shakeAnimate();
    }
}
