/*
 * Serializes IvrAppl.P into memory with Java object streams and reads it back, asserting that the
 * result is the very same constant and not an equal copy.
 */
package com.dalsatec.fundstransfer;

import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class IvrApplTest {
    @Test
    public void deserializedIvrApplIsTheRegisteredInstance() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(IvrAppl.P);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            assertSame(IvrAppl.P, in.readObject());
        }
    }
}
