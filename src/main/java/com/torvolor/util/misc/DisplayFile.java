/*
 * Shows a text file full-screen in an AWT frame, then ends the program. main sizes the frame to
 * the screen and shows it, and AWT then calls paint. paint draws a bordered panel and reads the
 * file, or standard input for "-", one line at a time through readLine. Lines of the form "<name
 * size>" switch the font, and every other line is drawn below the previous one.
 */
package com.torvolor.util.misc;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.io.FileDescriptor;
import java.io.FileReader;

public class DisplayFile extends Frame
{
  private static final long serialVersionUID = 1L;
  protected static final Color lightGray = new Color(170, 170, 170);
  String fileName;

  public DisplayFile(String inFileName)
  {
    fileName = inFileName;
  }

  public static void main(String[] args)
    throws Exception
  {
    if (args.length != 1)
    {
      System.out.println("usage: DisplayFile [-|filename]");
      System.exit(1);
    }

    DisplayFile df = new DisplayFile(args[0]);
    df.setSize(Toolkit.getDefaultToolkit().getScreenSize());
    df.setVisible(true);
  }

  /**
   * Reads one character at a time, so the '\n' is dropped and any '\r' stays in the returned line.
   */
  public String readLine(FileReader fr)
    throws Exception
  {
    StringBuffer sb = new StringBuffer();
    int read;

    while (true)
    {
      read = fr.read();
      if (read == -1)
        break;
      if (read == '\n')
        break;
      sb.append((char) read);
    }

    // End of stream returns null only when no characters were collected, so a last line with no
    // closing newline is still returned.
    if (read == -1 && sb.length() == 0)
      return null;
    else
      return new String(sb);
  }

  public void paint(Graphics g)
  {
    Toolkit tk = Toolkit.getDefaultToolkit();
    Dimension ScreenDimension = tk.getScreenSize();

    try
    {
      g.setColor(Color.white);
      g.fillRect(0, 0, ScreenDimension.width - 1, ScreenDimension.height - 1);
      tk.sync();

      // A light gray rounded rectangle offset by 10 pixels shows as a shadow behind the white,
      // black-bordered panel drawn over it.
      g.setColor(lightGray);
      g.fillRoundRect(25, 25, ScreenDimension.width - 25 - 5, ScreenDimension.height - 25 - 5, 15, 15);
      g.setColor(Color.white);
      g.fillRoundRect(15, 15, ScreenDimension.width - 15 - 15, ScreenDimension.height - 15 - 15, 15, 15);
      g.setColor(Color.black);
      g.drawRoundRect(15, 15, ScreenDimension.width - 15 - 15, ScreenDimension.height - 15 - 15, 15, 15);

      g.setColor(Color.black);
      FileReader fr;

      if (fileName.equals("-"))
        fr = new FileReader(FileDescriptor.in);
      else
        fr = new FileReader(fileName);

      String fontName = "SansSerif-aa";
      int fontSize = 20;
      g.setFont(new Font(fontName, Font.PLAIN, fontSize));
      String line;
      int y = 30;

      while ((line = readLine(fr)) != null)
      {
        // For example, "<Serif 30>" selects Serif at size 30. Without a space or a closing '>',
        // substring throws and the catch below reports it.
        if ((line.length() > 0) && (line.charAt(0) == '<'))
        {
          int space = line.indexOf(" ");

          fontName = line.substring(1, space);
          String tmp = line.substring(space + 1, line.indexOf(">"));

          fontSize = Integer.parseInt(tmp);
          g.setFont(new Font(fontName, Font.PLAIN, fontSize));
        }
        else
        {
          // Line spacing is the font size plus a fifth, so at size 20 the first baseline lands at
          // y = 54.
          y += fontSize + (fontSize / 5);
          g.drawString(line, 35, y);
        }
      }

      fr.close();
      tk.sync();

      // Exiting here ends the program after the first full paint, 1.5 seconds after the text is
      // drawn.
      Thread.sleep(1500);
      System.exit(0);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
