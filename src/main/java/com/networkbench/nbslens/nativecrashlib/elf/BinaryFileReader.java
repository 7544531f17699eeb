/*
 * Reads fixed-width unsigned integers from a file opened read-only at construction, decoding bytes
 * big-endian by default or little-endian after setLittleEndian(true). Callers seek to an offset
 * and then read, and each read advances the file position by the bytes it consumed. The valid flag
 * only ever goes from true to false, when a close is requested as invalid or fails.
 */
package com.networkbench.nbslens.nativecrashlib.elf;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public abstract class BinaryFileReader {	
	protected RandomAccessFile	file = null;
	/**
	 * Scratch space shared by the read methods; they use at most its first 8 bytes, so interleaved
	 * reads on one instance overwrite each other's bytes.
	 */
	protected final byte[] 		buffer = new byte[512];
	protected boolean 			valid = true;
		
	protected boolean 			littleEndian = false;
	
	public BinaryFileReader(String path) throws FileNotFoundException
	{
		file = new RandomAccessFile(path, "r");
	}
	
	public void seekTo(long pos) throws IOException
	{
		file.seek(pos);
	}
	
	public void setLittleEndian(boolean bLittleEndian)
	{
		littleEndian = bLittleEndian;
	}
	
	public void readBytes(byte[] buf) throws IOException
	{
		file.readFully(buf);
	}
	
	/**
	 * Once set false, valid is never reset, whether bValid was false or close() threw.
	 */
	public void closeFile(boolean bValid)
	{
		if(bValid == false)
		{
			valid = false;
		}
		
		try {
			if(file != null)
			{
				file.close();
			}
		} catch (IOException e) {
			valid = false;
		}
	}
	
	public boolean isLittleEndian()
	{
		return littleEndian;
	}

    /**
     * Yields 0..65535 in an int, never negative; for bytes 0x34 0x12, little-endian gives 0x1234
     * and big-endian gives 0x3412.
     */
    public int readShort() throws IOException
	{
		file.readFully(buffer, 0, 2);
		if(littleEndian)
		{
			return (((buffer[1] & 0xFF) << 8) | (buffer[0] & 0xFF));
		}
		else 
		{
			return (((buffer[0] & 0xFF) << 8) | (buffer[1] & 0xFF));
		}
	}
	
	/**
	 * Both loops shift in the most significant byte first, so little-endian walks the buffer from
	 * index 3 down to 0; the long holds 0..4294967295 without sign loss.
	 */
	public long readUnsignedInt() throws IOException
	{	
		file.readFully(buffer, 0, 4);
		long result = 0;
		
		if(littleEndian)
		{
			for(int i = 3; i >= 0; --i)
			{
				result <<= 8; 
				result |= (0x000000FF & ((int)buffer[i]));
			}
		}
		else
		{
			for(int i = 0; i <= 3; ++i)
			{			
				result <<= 8;
				result |= (0x000000FF & ((int)buffer[i]));
			}
		}	

		return result;
	}
	
	/**
	 * Same assembly over 8 bytes; a set top bit in the most significant byte makes the result
	 * negative.
	 */
	public long readLong() throws IOException
	{
		file.readFully(buffer, 0, 8);
		long result = 0;
		
		if(littleEndian)
		{
			for(int i = 7; i >= 0; --i)
			{
				result <<= 8; 
				result |= (0x000000FF & ((int)buffer[i]));
			}
		}
		else
		{
			for(int i = 0; i <= 7; ++i)
			{			
				result <<= 8;
				result |= (0x000000FF & ((int)buffer[i]));
			}
		}	

		return result;
	}
	
	public boolean isValid()
	{
		return valid;
	}
	
	public void close()
	{
		this.closeFile(true);
	}
}
