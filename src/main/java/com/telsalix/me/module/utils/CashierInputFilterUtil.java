/*
 * Input filter for a money amount typed in an EditText. It allows only digits and at most one
 * decimal point, not as the first character. After a lone "0" only a point is allowed. The result
 * must parse as a double no larger than Integer.MAX_VALUE. Returning "" rejects the typed text,
 * and returning the replaced span keeps the old content.
 */
package com.telsalix.me.module.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilterUtil implements InputFilter {
	/**
	 * Matches any run of digits and dots, including the empty string.
	 */
	Pattern mPattern = Pattern.compile("([0-9]|\\.)*");
	private static final String POINTER = ".";
	private static final String  ZERO = "0";
	private static final int POINTER_LENGTH = 2;
	private static final int MAX_VALUE = Integer.MAX_VALUE;

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		String sourceText = source.toString();
		String destText = dest.toString();
		//验证删除等按键
		if (TextUtils.isEmpty(sourceText)){
			return "";
		}

		Matcher matcher = mPattern.matcher(source);
		// 已经输入小数点的情况下，只能输入数字
		if (destText.contains(POINTER)) {
			if (!matcher.matches()) {
				return "";
			} else {
				if (POINTER.equals(source.toString())) { // 只能输入一个小数点
					return "";
				}
			}
			// 验证小数点精度，保证小数点后只能输入两位
			int index = destText.indexOf(POINTER);
			// Measures from the point to the edit end. In "12.34" the point is at 2 and typing at
			// the end gives dend 5, so 3 > 2 and the input is refused.
			int length = dend - index;
			if (length > POINTER_LENGTH) {
				return dest.subSequence(dstart, dend);
			}
		} else {
			//没有输入小数点的情况下，只能输入小数点和数字，首位不能是小数点，"0"后只能输入小数点
			if (!matcher.matches()) {
				return "";
			} else {
				if ((POINTER.equals(source.toString())) && TextUtils.isEmpty(destText)) { //第一个字符不能输入小数点
					return "";
				}else if(!(POINTER.equals(source.toString()))&&ZERO.equals(destText)){
					return "";
				}
            }
		}
        // Rebuilds the text as it would look after the edit, so the parse and range check see the
        // final value.
        String newText = destText.substring(0, dstart) + sourceText + destText.substring(dend);
        Double sumText;
        try {
            sumText = Double.parseDouble(newText);
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        if(sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
		return sourceText;
	}

}
