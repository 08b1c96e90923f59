package com.tencent.tauth;

/** Stand-in for the QQ open SDK's error (see Tencent). */
public class UiError {
}
