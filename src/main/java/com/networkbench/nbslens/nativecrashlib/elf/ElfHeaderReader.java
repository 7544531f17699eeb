/*
 * Checks the 16-byte ELF identification header and records the file's word size and byte order.
 * parseHeader checks the magic, then the class byte (1 is 32-bit, 2 is 64-bit) and the data byte
 * (1 is little-endian, 2 is big-endian), and then requires version 1. Any other value ends in
 * closeFile(false), and success ends in close().
 */
package com.networkbench.nbslens.nativecrashlib.elf;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ElfHeaderReader extends BinaryFileReader {
    /**
     * Static, so it is shared by all instances and reflects the header parsed last.
     */
    public static boolean is32Bit;
	
	private static final byte[] magic = {0x7f, 'E', 'L', 'F'};
	 
    public ElfHeaderReader(String elfPath) throws FileNotFoundException
	{
		super(elfPath);
	}
	
    public void parseHeader() throws IOException
	{		
		file.seek(0);
		file.readFully(buffer, 0, 16);
		
		if(buffer[0] == magic[0] && buffer[1] == magic[1] && buffer[2] == magic[2] && buffer[3] == magic[3])
		{
			if(buffer[4] == 1)
			{
				is32Bit = true;
			}
			else if(buffer[4] ==  2)
			{
				is32Bit = false;
			}
			else
			{
				this.closeFile(false);
				return;
			}
			
			if(buffer[5] == 1)
			{
				littleEndian = true;
			}
			else if(buffer[5] == 2)
			{
				littleEndian = false;
			}
			else
			{
				this.closeFile(false);
				return;
			}
			
			if(buffer[6] != 1)
			{
				this.closeFile(false);
				return;
			}
			
			this.close();
		}
		else
		{
			this.closeFile(false);
		}	
	}
	
	public String getElfClassName()
	{
		// Before any header is parsed, is32Bit is false, so this reports ELFCLASS64.
		String className = is32Bit ? "ELFCLASS32" : "ELFCLASS64";
		return className;
	}
}
