/*
 * Masks password text with asterisks. It wraps the source in a CharSequence that keeps the
 * source's length but reports every character as '*'.
 */
package com.valdato.module_login.util;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {
  @Override
  public CharSequence getTransformation(CharSequence source, View view) {
    return new PasswordCharSequence(source);
  }

  private static class PasswordCharSequence implements CharSequence {
    private final CharSequence mSource;

    public PasswordCharSequence(CharSequence source) {
      mSource = source;
    }

    @Override
    public int length() {
      return mSource.length();
    }

    @Override
    public CharSequence subSequence(int start, int end) {
      return mSource.subSequence(start, end);
    }

    /**
     * Ignores the index, so a source of "abc" reads back as "***".
     */
    @Override
    public char charAt(int index) {
      return '*';
    }
  }
}
