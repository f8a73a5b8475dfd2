/*
 * Response converter that reads the body as text and parses it as a Long.
 */
package app.converters;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class LongResponseConverter implements Converter {

    public static final LongResponseConverter INSTANCE = new LongResponseConverter();

    public Long parseLong(ResponseBody responseBody) throws IOException {
        // Long.valueOf does not trim; "9223372036854775808" overflows and throws
        // NumberFormatException.
        return Long.valueOf(responseBody.string());
    }

    @Override
    public Object convert(Object value) throws IOException {
        return parseLong((ResponseBody) value);
    }
}
