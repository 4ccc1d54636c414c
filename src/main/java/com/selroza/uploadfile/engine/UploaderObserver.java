/*
 * Callback for the end of an upload: done receives one RetState holding the outcome kind and
 * whatever response code and message the caller passed.
 */
package com.selroza.uploadfile.engine;

/**
 * Where an upload reports: the state and, for a server answer, its respcode and respmsg.
 */
public interface UploaderObserver {
    enum State { OK, REQUEST_FAILED, BAD_URL, IO_ERROR, PARAMETER_ERROR, SERVER_ERROR }

    void done(RetState state);

    /**
     * Fields are final and set only by the constructor.
     */
    class RetState {
        private final State state;
        private final String respCode;
        private final String respMsg;

        public RetState(State state, String respCode, String respMsg) {
            this.state = state;
            this.respCode = respCode;
            this.respMsg = respMsg;
        }

        public State getState() {
            return state;
        }

        public String getRespCode() {
            return respCode;
        }

        public String getRespMsg() {
            return respMsg;
        }
    }
}
