// Shared part of the stand-ins for the outside USI message classes: serialize()/parse() in the protocol-buffer wire format.
package usi;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.BitSet;

/**
 * Base of every usi message. The codec walks the instance fields a subclass declares, in declaration
 * order: the field at position i (0-based) is wire field number i + 1. It relies on
 * Class.getDeclaredFields() returning the fields in declaration order, which the Java specification
 * does not promise but HotSpot does. Java types map to wire types as follows: byte, short,
 * int, char, boolean -> varint (int32); long -> varint (int64); float -> fixed32; double -> fixed64;
 * String -> UTF-8, byte[] -> bytes, UsiMessage -> nested message, all length-delimited;
 * ArrayList&lt;T&gt; -> repeated T (unpacked on write, packed or unpacked on read). A singular field is
 * written only when its presence bit (set by its setter or by parse) is set; unknown fields and fields
 * of an unexpected wire type are skipped on parse, as protobuf does.
 */
public abstract class UsiMessage {

    private static final ClassValue<Field[]> FIELDS = new ClassValue<Field[]>() {
        @Override
        protected Field[] computeValue(Class<?> type) {
            ArrayList<Field> fields = new ArrayList<>();
            for (Field f : type.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
            return fields.toArray(new Field[0]);
        }
    };

    private final BitSet present = new BitSet();

    protected final boolean present(int number) { return present.get(number); }
    protected final void mark(int number) { present.set(number); }
    protected final void unmark(int number) { present.clear(number); }

    public byte[] serialize() throws InvalidProtocolBufferException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        Field[] fields = FIELDS.get(getClass());
        try {
            for (int i = 0; i < fields.length; i++) {
                Object value = fields[i].get(this);
                if (value instanceof ArrayList) {
                    for (Object element : (ArrayList<?>) value) {
                        write(out, i + 1, element);
                    }
                } else if (value != null && present.get(i + 1)) {
                    write(out, i + 1, value);
                }
            }
            out.flush();
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** Reads the first {@code length} bytes of {@code data}; false when there are not that many. */
    public boolean parse(byte[] data, int length) throws InvalidProtocolBufferException {
        if (data == null || length < 0 || length > data.length) {
            return false;
        }
        CodedInputStream in = CodedInputStream.newInstance(data, 0, length);
        Field[] fields = FIELDS.get(getClass());
        try {
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                int number = WireFormat.getTagFieldNumber(tag);
                int wireType = WireFormat.getTagWireType(tag);
                Field f = number <= fields.length ? fields[number - 1] : null;
                if (f != null && f.getType() == ArrayList.class) {
                    Class<?> element = (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
                    @SuppressWarnings("unchecked")
                    ArrayList<Object> list = (ArrayList<Object>) f.get(this);
                    if (wireType == wireType(element)) {
                        list.add(read(in, element));
                    } else if (wireType == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                        int limit = in.pushLimit(in.readRawVarint32());
                        while (in.getBytesUntilLimit() > 0) {
                            list.add(read(in, element));
                        }
                        in.popLimit(limit);
                    } else {
                        in.skipField(tag);
                    }
                } else if (f != null && wireType == wireType(f.getType())) {
                    f.set(this, read(in, f.getType()));
                    present.set(number);
                } else {
                    in.skipField(tag);
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    private static int wireType(Class<?> type) {
        if (type == float.class || type == Float.class) {
            return WireFormat.WIRETYPE_FIXED32;
        }
        if (type == double.class || type == Double.class) {
            return WireFormat.WIRETYPE_FIXED64;
        }
        if (type == String.class || type == byte[].class || UsiMessage.class.isAssignableFrom(type)) {
            return WireFormat.WIRETYPE_LENGTH_DELIMITED;
        }
        return WireFormat.WIRETYPE_VARINT;
    }

    private static void write(CodedOutputStream out, int number, Object value) throws IOException {
        if (value instanceof UsiMessage) {
            out.writeByteArray(number, ((UsiMessage) value).serialize());
        } else if (value instanceof String) {
            out.writeString(number, (String) value);
        } else if (value instanceof byte[]) {
            out.writeByteArray(number, (byte[]) value);
        } else if (value instanceof Long) {
            out.writeInt64(number, (Long) value);
        } else if (value instanceof Float) {
            out.writeFloat(number, (Float) value);
        } else if (value instanceof Double) {
            out.writeDouble(number, (Double) value);
        } else if (value instanceof Boolean) {
            out.writeBool(number, (Boolean) value);
        } else if (value instanceof Character) {
            out.writeInt32(number, (Character) value);
        } else {
            out.writeInt32(number, ((Number) value).intValue());
        }
    }

    private static Object read(CodedInputStream in, Class<?> type) throws IOException, ReflectiveOperationException {
        if (UsiMessage.class.isAssignableFrom(type)) {
            byte[] bytes = in.readByteArray();
            UsiMessage message = (UsiMessage) type.getDeclaredConstructor().newInstance();
            message.parse(bytes, bytes.length);
            return message;
        }
        if (type == String.class) {
            return in.readString();
        }
        if (type == byte[].class) {
            return in.readByteArray();
        }
        if (type == long.class || type == Long.class) {
            return in.readInt64();
        }
        if (type == float.class || type == Float.class) {
            return in.readFloat();
        }
        if (type == double.class || type == Double.class) {
            return in.readDouble();
        }
        if (type == boolean.class || type == Boolean.class) {
            return in.readBool();
        }
        int value = in.readInt32();
        if (type == byte.class || type == Byte.class) {
            return (byte) value;
        }
        if (type == short.class || type == Short.class) {
            return (short) value;
        }
        if (type == char.class || type == Character.class) {
            return (char) value;
        }
        return value;
    }
}
