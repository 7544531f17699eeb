/*
 * Reads a section of a binary file at an offset and size supplied by the caller, and keeps the hex
 * of the section's last 16 bytes as its build id. The constructor opens the file through the base
 * reader and sets its byte order. readBuildId must run before getBuildId can return anything but
 * the empty string, and it calls a closing method on every path.
 */
package com.networkbench.nbslens.nativecrashlib.elf;

import com.networkbench.nbslens.nativecrashlib.HexUtils;

import java.io.FileNotFoundException;
import java.io.IOException;

public class BuildIdReader extends BinaryFileReader{
    private String path = null;
    private long sectionOffset = 0;
    private long sectionSize = 0;
    private String buildId = "";

    public BuildIdReader(String sopath,boolean isLittleEndian,long offset, long size) throws FileNotFoundException
    {
        super(sopath);
        this.path = sopath;
        this.sectionOffset = offset;
        this.sectionSize = size;
        this.setLittleEndian(isLittleEndian);
    }

    public String getBuildId()
    {
        return this.buildId;
    }

    public void readBuildId()
    {
        // A zero offset or size means there is no section, so the file is closed and buildId stays
        // empty.
        if(this.sectionOffset == 0 || this.sectionSize == 0)
        {
            this.closeFile(false);
            return;
        }

        try
        {
            this.seekTo(this.sectionOffset);
            // Sections shorter than 16 bytes are read but leave buildId empty.
            int idlen = (int)this.sectionSize;
            byte[] buf = new byte[idlen];
            this.readBytes(buf);
            // the build id is the last 16 bytes of the section
            if(idlen >= 16)
            {
                byte[] id27 = new byte[16];
                // For a 36-byte section, bytes 20 through 35 are copied.
                System.arraycopy(buf,idlen-16,id27,0,16);
                this.buildId = HexUtils.bytesToHex(id27);
                System.out.println("buildId:"+this.buildId);
            }
        }
        catch(IOException e)
        {
            this.closeFile(false);
        }
        this.close();
    }

}
