package http;

import logging.ErrorLogger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

/**
 * Reads the error response of an {@link HttpURLConnection}.
 *
 * Closing this instance disconnects the connection.
 */
public final class ErrorResponseReader implements Closeable {
    public final HttpURLConnection connection;

    /**
     * Creates an instance that reads error responses from {@code connection}.
     */
    public ErrorResponseReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    /**
     * Returns a message with the response code, URL, and error stream from the connection.
     *
     * Returns null if the response code is in the range `[200..299]`
     */
    public final String readErrorMessage() {
        HttpURLConnection connection = this.connection;

        try {
            // Integer division keeps only the hundreds digit, e.g. 204 / 100 == 2. An IOException
            // here falls through to building the message, which reads the code again.
            if (connection.getResponseCode() / 100 == 2) {
                return null;
            }
        } catch (IOException ignored) {
        }

        try {
            StringBuilder error = new StringBuilder();
            error.append("Unable to fetch ");
            error.append(connection.getURL());
            error.append(". Failed with ");
            error.append(connection.getResponseCode());
            error.append("\n");
            // A response without a body has no error stream; the message then ends after the code.
            if (connection.getErrorStream() == null) {
                return error.toString();
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
            StringBuilder output = new StringBuilder();

            // The reader is closed even when reading fails; failures while closing are ignored.
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    output.append(line);
                    // readLine strips line terminators, so one is added back and the body ends
                    // with a newline.
                    output.append('\n');
                }
            } finally {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }

            String body = output.toString();
            error.append(body);
            String message = error.toString();
            return message;
        } catch (IOException e) {
            ErrorLogger.warn("get error failed ", e);
            // The result can be null if the exception has no message.
            return e.getMessage();
        }
    }

    /**
     * Closes the internal connection.
     */
    @Override
    public final void close() {
        this.connection.disconnect();
    }
}
