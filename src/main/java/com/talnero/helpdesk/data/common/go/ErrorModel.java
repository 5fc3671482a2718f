package com.talnero.helpdesk.data.common.go;

/**
 * The failure that a Go client action reports: its message and an error code (0 when the client
 * gives none).
 */
public class ErrorModel extends Throwable {

    private final int code;

    public ErrorModel(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
