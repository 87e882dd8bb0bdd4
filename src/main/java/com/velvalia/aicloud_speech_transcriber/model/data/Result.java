package com.velvalia.aicloud_speech_transcriber.model.data;

import com.velvalia.recorder_pen.data.model.ErrorEntity;

/** State a view model posts: Subscribe (request started), Success, Error (exception) or Failure (coded error). */
public abstract class Result<T> {
    /**
     * The private constructor means only the nested classes can extend Result, which keeps the set
     * of states closed.
     */
    private Result() {
    }

    public static final class Success<T> extends Result<T> {
        private final T data;

        public Success(T data) {
            this.data = data;
        }

        public T getData() {
            return data;
        }

        /**
         * The data may be null, and toString then prints it as null.
         */
        @Override
        public String toString() {
            return "Success(data=" + data + ")";
        }
    }

    public static final class Error<T> extends Result<T> {
        private final Throwable exception;

        public Error(Throwable exception) {
            this.exception = exception;
        }

        public Throwable getException() {
            return exception;
        }

        @Override
        public String toString() {
            return "Error(exception=" + exception + ")";
        }
    }

    public static final class Failure<T> extends Result<T> {
        private final ErrorEntity error;

        public Failure(ErrorEntity error) {
            this.error = error;
        }

        public ErrorEntity getError() {
            return error;
        }

        @Override
        public String toString() {
            return "Failure(error=" + error + ")";
        }
    }

    /**
     * Subscribe carries no data. Its private constructor allows only INSTANCE, so an identity
     * check against INSTANCE is enough.
     */
    public static final class Subscribe<T> extends Result<T> {
        /** Raw on purpose: the one instance is posted to a Result of any type. */
        @SuppressWarnings("rawtypes")
        public static final Subscribe INSTANCE = new Subscribe();

        private Subscribe() {
        }

        @Override
        public String toString() {
            return "Subscribe";
        }
    }
}
