/*
 * A single callback that an implementer supplies to react to a snackbar click.
 */
package com.valsavia.aidrawing.face;

public interface ISnackBarClickEvent {
    void clickEvent();
}
