/*
 * Response converter that returns the whole body as a String unchanged.
 */
package app.converters;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class StringResponseConverter implements Converter {

    public static final StringResponseConverter INSTANCE = new StringResponseConverter();

    public String parseString(ResponseBody responseBody) throws IOException {
        // string() buffers the full body and decodes it by its declared charset, defaulting to
        // UTF-8.
        return responseBody.string();
    }

    @Override
    public Object convert(Object value) throws IOException {
        return parseString((ResponseBody) value);
    }
}
