// Stand-in for the Tencent QQ SDK's UiError: a failed QQ request (the app's listeners read nothing from it).
package com.tencent.tauth;

/**
 * This is empty; the SDK's UiError carries errorCode, errorMessage and errorDetail.
 */
public class UiError {
}
