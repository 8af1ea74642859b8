/*
 * Builds fixed-size byte identifiers for the device from the Settings.Secure android id and
 * Build.SERIAL, and a nonce that appends fresh random bytes to the device identifier. The android
 * id bytes feed both getDeviceId and getAndroidIdHash, and each call re-reads the id and serial,
 * so nothing is cached between calls.
 */
package com.norrarex.lib.cardvalidation;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.norrarex.lib.YoyoSdk;

import java.security.SecureRandom;
import java.util.Arrays;

import okio.Buffer;
import okio.ByteString;

public final class DeviceIdProvider {

    public static final DeviceIdProvider INSTANCE = new DeviceIdProvider();

    private DeviceIdProvider() {
    }

    /**
     * UTF-8 encodes the android id, with any literal "android_id" text removed, into a new buffer;
     * callers read it once, which drains it.
     */
    private Buffer androidIdBuffer() {

        String androidId = Settings.Secure.getString(YoyoSdk.getAppContext().getContentResolver(), "android_id");
        ByteString androidIdBytes;


        if (TextUtils.isEmpty(androidId)) {
            androidIdBytes = ByteString.encodeUtf8("android_id".replace("android_id", ""));
        } else {
            androidIdBytes = ByteString.encodeUtf8(androidId.replace("android_id", ""));
        }

        Buffer buffer = new Buffer();
        buffer.write(androidIdBytes);
        return buffer;
    }

    private ByteString randomBytes(SecureRandom random) {
        byte[] randomByte = new byte[32];

        random.nextBytes(randomByte);

        ByteString randomByteString = ByteString.of(Arrays.copyOf(randomByte, randomByte.length));

        return randomByteString;

    }

    /**
     * Nonce layout is 64 device-id bytes followed by 32 random bytes, 96 bytes in all; on one
     * device only the last 32 differ between calls.
     */
    public final ByteString createNonce() {
        SecureRandom random = new SecureRandom();

        ByteString deviceId = getDeviceId();
        ByteString randomPart = randomBytes(random);


        Buffer buffer = new Buffer();
        buffer.write(deviceId);
        buffer.write(randomPart);

        ByteString nonce = buffer.readByteString();
        return nonce;
    }


    public final ByteString getDeviceId() {

        // For example, a 16-byte id plus the 16 serial bytes gives 32 bytes, which the copy below
        // pads with 32 zero bytes.
        Buffer androidId = androidIdBuffer();
        androidId.write(getSerialBytes());

        // android id followed by the serial, cut or zero-padded to 64 bytes
        byte[] resized = Arrays.copyOf(androidId.readByteArray(), 64);
        ByteString deviceId = ByteString.of(Arrays.copyOf(resized, resized.length));

        return deviceId;

    }

    /**
     * Fits the UTF-8 serial to exactly 16 bytes: a longer serial is cut and a shorter one is
     * zero-padded, so the result is always 16 bytes long.
     */
    public final ByteString getSerialBytes() {

        String serial = Build.SERIAL;


        if (TextUtils.isEmpty(serial)) {
            byte[] zeroes = new byte[16];

            Arrays.fill(zeroes, (byte) 0);

            ByteString zeroByteString = ByteString.of(Arrays.copyOf(zeroes, zeroes.length));

            return zeroByteString;
        }

        byte[] serialArray = Arrays.copyOf(ByteString.encodeUtf8(serial).toByteArray(), 16);
        ByteString serailByteString = ByteString.of(Arrays.copyOf(serialArray, serialArray.length));

        return serailByteString;
    }

    public final ByteString getAndroidIdHash() {

        Buffer androidIdBuffer = androidIdBuffer();

        // android id alone, cut or zero-padded to 64 bytes
        byte[] resized = Arrays.copyOf(androidIdBuffer.readByteArray(), 64);
        return ByteString.of(Arrays.copyOf(resized, resized.length));


    }
}
