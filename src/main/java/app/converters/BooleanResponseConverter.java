/*
 * Response converter that reads the whole body as text and turns it into a Boolean.
 */
package app.converters;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class BooleanResponseConverter implements Converter {

    public static final BooleanResponseConverter INSTANCE = new BooleanResponseConverter();

    public Boolean parseBoolean(ResponseBody responseBody) throws IOException {
        // Boolean.valueOf never fails: only "true" in any case gives true, while "yes", "1" or
        // "true\n" give false.
        return Boolean.valueOf(responseBody.string());
    }

    @Override
    public Object convert(Object value) throws IOException {
        return parseBoolean((ResponseBody) value);
    }
}
