/*
 * Response converter that reads the body as text and parses it as a Short.
 */
package app.converters;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class ShortResponseConverter implements Converter {

    public static final ShortResponseConverter INSTANCE = new ShortResponseConverter();

    public Short parseShort(ResponseBody responseBody) throws IOException {
        // Short.valueOf accepts only -32768 to 32767 without whitespace; "40000" throws
        // NumberFormatException.
        return Short.valueOf(responseBody.string());
    }

    @Override
    public Object convert(Object value) throws IOException {
        return parseShort((ResponseBody) value);
    }
}
