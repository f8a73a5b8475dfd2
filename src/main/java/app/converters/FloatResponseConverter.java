/*
 * Response converter that reads the body as text and parses it as a Float.
 */
package app.converters;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class FloatResponseConverter implements Converter {

    public static final FloatResponseConverter INSTANCE = new FloatResponseConverter();

    public Float parseFloat(ResponseBody responseBody) throws IOException {
        // Float.valueOf trims whitespace; out-of-range text such as "1e39" gives Infinity instead
        // of failing.
        return Float.valueOf(responseBody.string());
    }

    @Override
    public Object convert(Object value) throws IOException {
        return parseFloat((ResponseBody) value);
    }
}
