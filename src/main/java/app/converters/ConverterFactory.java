/*
 * Retrofit converter factory for String and the eight primitive types with their boxed forms, sent
 * and received as plain text. Requests of any supported type share StringRequestBodyConverter,
 * while responses get a parser chosen per type; other types yield null.
 */
package app.converters;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ConverterFactory extends Converter.Factory {

    public static ConverterFactory create() {
        return new ConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Matching uses == on Class objects, so only these exact types qualify; a generic type
        // such as List<String> never matches.
        if (type == String.class
                || type == boolean.class
                || type == Boolean.class
                || type == byte.class
                || type == Byte.class
                || type == char.class
                || type == Character.class
                || type == double.class
                || type == Double.class
                || type == float.class
                || type == Float.class
                || type == int.class
                || type == Integer.class
                || type == long.class
                || type == Long.class
                || type == short.class
                || type == Short.class) {
            return StringRequestBodyConverter.INSTANCE;
        }
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Checks return on the first hit; int.class falls through to the Integer branch and gets
        // IntegerResponseConverter.
        if (type == String.class)
            return StringResponseConverter.INSTANCE;
        if (type == Boolean.class || type == boolean.class)
            return BooleanResponseConverter.INSTANCE;
        if (type == Byte.class || type == byte.class)
            return ByteResponseConverter.INSTANCE;
        if (type == Character.class || type == char.class)
            return CharacterResponseConverter.INSTANCE;
        if (type == Double.class || type == double.class)
            return DoubleResponseConverter.INSTANCE;
        if (type == Float.class || type == float.class)
            return FloatResponseConverter.INSTANCE;
        if (type == Integer.class || type == int.class)
            return IntegerResponseConverter.INSTANCE;
        if (type == Long.class || type == long.class)
            return LongResponseConverter.INSTANCE;
        if (type == Short.class || type == short.class)
            return ShortResponseConverter.INSTANCE;
        // Null declines the type, and since Retrofit asks factories in registration order, an
        // earlier factory handling String would take precedence.
        return null;
    }
}
