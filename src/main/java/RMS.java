/*
 * Keeps the high-score table and several single int counters on the device in MIDP record stores,
 * with one store per value and one record with id 1 in each. Every save method encodes its static
 * field through a DataOutputStream into the shared bytes buffer, then overwrites record 1, or adds
 * it when the store is still empty. Every get method reads record 1 back into the same field and
 * leaves the field untouched when the store has no records. The score table is written as six
 * int-then-UTF pairs after sorting by score, and readscore decodes them in the same order.
 * Failures are printed and the method returns without rethrowing.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public class RMS
{
	/**
	 * Each method opens its store and closes it before returning normally, so no store stays open
	 * between calls on that path.
	 */
	static RecordStore scorestore;
	static RecordStore totalcoinstore;
	static RecordStore cyclestore;
	static RecordStore baloonstore;
	static RecordStore invstore;
	static RecordStore energystore;
	static RecordStore longdiststore;
	static RecordStore mostcoinsstore;
	static RecordStore gamesstore;
	/**
	 * Scratch buffer shared by every save and get method; it holds the last record written or
	 * read.
	 */
	static byte []bytes;

	/**
	 * Shared stream fields; each method creates them fresh and sets them to null once its record
	 * is written or read.
	 */
	static ByteArrayInputStream bais;
	static ByteArrayOutputStream baos;
	static DataInputStream dis;
	static DataOutputStream dos;

	/**
	 * Six-entry score table where names[i] is paired with scores[i]; the placeholder names and
	 * zero scores remain until readscore finds a saved record.
	 */
	static String[] names = {"A","B","C","D","E","F"};
	static int[] scores = {0,0,0,0,0,0};

	/**
	 * Counters mirrored in their own stores; each starts at 0 and is overwritten only by its
	 * matching get method when that store has a record.
	 */
	static int vartotalcoin = 0;
	static int varbaloon_upgrade = 0;
	static int varinv_upgrade = 0;
	static int varenergy_upgrade = 0;
	static int varcycle_upgrade = 0;
	static int varlongdist = 0;
	static int varmostcoins = 0;
	static int vargames = 0;
	GoldenTempleThief_240_320_400_TS midlet;

	/**
	 * Exchange sort: for each slot i it compares every later slot j, and swaps both arrays
	 * together whenever j holds a higher score, so each name stays with its score. For example,
	 * scores {5,9,7} become {9,5,7} at i=0, j=1, then {9,7,5} at i=1, j=2.
	 */
	static void sort(String[] names, int[] scores)
	{  // sort names[] and scores[] in descending order of scores
		for (int i = 0; i < scores.length - 1; i++)
		{
			for (int j = i + 1; j < scores.length; j++)
			{
				// Strict comparison: equal scores are never swapped with each other.
				if (scores[i] < scores[j])
				{
					int tmpScore = scores[i]; scores[i] = scores[j]; scores[j] = tmpScore;
					String tmpName = names[i]; names[i] = names[j]; names[j] = tmpName;
				}
			}
		}
	}

	/**
	 * Writes the whole table as one record; the caller's arrays are sorted in place first, so
	 * after the call they are also in descending score order.
	 */
	static void savescore(String[] names, int[] scores)
	{
		try
		{
			// The true argument creates the store on first use; the name must match readscore's,
			// or the table is written where it is never read.
			scorestore=RecordStore.openRecordStore("rms11",true);
			baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);
			sort(names, scores);
			// Each entry becomes a 4-byte big-endian int followed by a length-prefixed UTF string;
			// there is no entry count, so the reader must know the table size.
			for(int i=0; i<names.length; i++)
			{
				dos.writeInt(scores[i]);
				dos.writeUTF(names[i]);
			}
			bytes = baos.toByteArray();
			// Record 1 is the only record used: it is replaced once it exists, and otherwise
			// added, and as the first record of the store it gets id 1.
			if (scorestore.getNumRecords() > 0) scorestore.setRecord(1, bytes, 0, bytes.length);
			else scorestore.addRecord(bytes, 0, bytes.length);
			scorestore.closeRecordStore();
			dos = null;
			baos = null;
		}
		catch(Exception e)
		{
			System.out.println("Exception caught "+e);
		}
	}


	/**
	 * Fills the given arrays from record 1 in the order savescore wrote them. names.length decides
	 * how many pairs are read, so it must not exceed the number saved. Otherwise DataInputStream
	 * throws at end of data, the exception is caught below, and the entries read before that point
	 * are already overwritten.
	 */
	static void readscore(String[] names, int[] scores)
	{
		try
		{
			scorestore=RecordStore.openRecordStore("rms11",true);
			// With an empty store the arrays keep their current values.
			if (scorestore.getNumRecords() > 0)
			{
				bytes = scorestore.getRecord(1);
				bais = new ByteArrayInputStream(bytes);
				dis = new DataInputStream(bais);
				for(int i=0; i<names.length; i++)
				{
					scores[i] = dis.readInt();
					names[i] = dis.readUTF();
				}
				dis = null;
				bais = null;
			}
			scorestore.closeRecordStore();
		}
		catch(Exception e)
		{
			System.out.println("Exception caught "+e);
		}
	}


	/**
	 * Encodes vartotalcoin as a single 4-byte int, the format gettotalcoin expects.
	 */
	static void savetotalcoin()
	{
		try
		{
			totalcoinstore=RecordStore.openRecordStore("totalcoin",true);
			baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);
			dos.writeInt(vartotalcoin);
			bytes = baos.toByteArray();
			if (totalcoinstore.getNumRecords() > 0) totalcoinstore.setRecord(1, bytes, 0, bytes.length);
			else totalcoinstore.addRecord(bytes, 0, bytes.length);
			totalcoinstore.closeRecordStore();
			dos = null;
			baos = null;
		}
		catch(Exception e)
		{
			System.out.println("Exception caught "+e);
		}
	}

	static void gettotalcoin()
	{
		try
		{
			totalcoinstore=RecordStore.openRecordStore("totalcoin",true);
			if (totalcoinstore.getNumRecords() > 0)
			{
				bytes = totalcoinstore.getRecord(1);
				bais = new ByteArrayInputStream(bytes);
				dis = new DataInputStream(bais);
				vartotalcoin = dis.readInt();
				dis = null;
				bais = null;
			}
			totalcoinstore.closeRecordStore();
		}
		catch(Exception e)
		{
			System.out.println("Exception caught "+e);
		}
	}

	/**
	 * The remaining save/get pairs follow the same one-int pattern, each with its own store name
	 * and field; a save and its get must use the same name.
	 */
	static void savecycleupgrade()
	{
		try
		{
			cyclestore=RecordStore.openRecordStore("cycle14",true);
			baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);
			dos.writeInt(varcycle_upgrade);
			bytes = baos.toByteArray();
			if (cyclestore.getNumRecords() > 0) cyclestore.setRecord(1, bytes, 0, bytes.length);
			else cyclestore.addRecord(bytes, 0, bytes.length);
			cyclestore.closeRecordStore();
			dos = null;
			baos = null;
		}
		catch(Exception e)
		{
			System.out.println("Exception caught "+e);
		}
	}

	static void getcycleupgrade()
	{
			try
			{
				cyclestore=RecordStore.openRecordStore("cycle14",true);
				if (cyclestore.getNumRecords() > 0)
				{
					bytes = cyclestore.getRecord(1);
					bais = new ByteArrayInputStream(bytes);
					dis = new DataInputStream(bais);
					varcycle_upgrade = dis.readInt();
					dis = null;
					bais = null;
				}
				cyclestore.closeRecordStore();
			}
			catch(Exception e)
			{
				System.out.println("Exception caught "+e);
			}
	}


	static void savebaloonupgrade()
	{
		try
		{
			baloonstore=RecordStore.openRecordStore("baloon11",true);
			baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);
			dos.writeInt(varbaloon_upgrade);
			bytes = baos.toByteArray();
			if (baloonstore.getNumRecords() > 0) baloonstore.setRecord(1, bytes, 0, bytes.length);
			else baloonstore.addRecord(bytes, 0, bytes.length);
			baloonstore.closeRecordStore();
			dos = null;
			baos = null;
		}
		catch(Exception e)
		{
			System.out.println("Exception caught "+e);
		}
	}

	static void getbaloonupgrade()
	{
		try
		{
			baloonstore=RecordStore.openRecordStore("baloon11",true);
			if (baloonstore.getNumRecords() > 0)
			{
				bytes = baloonstore.getRecord(1);
				bais = new ByteArrayInputStream(bytes);
				dis = new DataInputStream(bais);
				varbaloon_upgrade = dis.readInt();
				dis = null;
				bais = null;
			}
			baloonstore.closeRecordStore();
		}
		catch(Exception e)
		{
			System.out.println("Exception caught "+e);
		}
	}

	static void saveinvupgrade()
	{
		try
		{
			invstore=RecordStore.openRecordStore("invisible1",true);
			baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);
			dos.writeInt(varinv_upgrade);
			bytes = baos.toByteArray();
			if (invstore.getNumRecords() > 0) invstore.setRecord(1, bytes, 0, bytes.length);
			else invstore.addRecord(bytes, 0, bytes.length);
			invstore.closeRecordStore();
			dos = null;
			baos = null;
		}
		catch(Exception e)
		{
			System.out.println("Exception caught "+e);
		}
	}

	static void getinvupgrade()
	{
		try
		{
			invstore=RecordStore.openRecordStore("invisible1",true);
			if (invstore.getNumRecords() > 0)
			{
				bytes = invstore.getRecord(1);
				bais = new ByteArrayInputStream(bytes);
				dis = new DataInputStream(bais);
				varinv_upgrade = dis.readInt();
				dis = null;
				bais = null;
			}
			invstore.closeRecordStore();
		}
		catch(Exception e)
		{
			System.out.println("Exception caught "+e);
		}
	}
	static void saveenergyupgrade()
	{
		try
		{
			energystore=RecordStore.openRecordStore("energy1",true);
			baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);
			dos.writeInt(varenergy_upgrade);
			bytes = baos.toByteArray();
			if (energystore.getNumRecords() > 0) energystore.setRecord(1, bytes, 0, bytes.length);
			else energystore.addRecord(bytes, 0, bytes.length);
			energystore.closeRecordStore();
			dos = null;
			baos = null;
		}
		catch(Exception e)
		{
			System.out.println("Exception caught "+e);
		}
	}

	static void getenergyupgrade()
	{
		try
		{
			energystore=RecordStore.openRecordStore("energy1",true);
			if (energystore.getNumRecords() > 0)
			{
				bytes = energystore.getRecord(1);
				bais = new ByteArrayInputStream(bytes);
				dis = new DataInputStream(bais);
				varenergy_upgrade = dis.readInt();
				dis = null;
				bais = null;
			}
			energystore.closeRecordStore();
		}
		catch(Exception e)
		{
			System.out.println("Exception caught "+e);
		}
	}




	/**
	 * Only reads; vargames stays 0 until savegames has created a record.
	 */
	static void getgames()
	{
		try
		{
			gamesstore=RecordStore.openRecordStore("games",true);
			if (gamesstore.getNumRecords() > 0)
			{
				bytes = gamesstore.getRecord(1);
				bais = new ByteArrayInputStream(bytes);
				dis = new DataInputStream(bais);
				vargames = dis.readInt();
				dis = null;
				bais = null;
			}
			gamesstore.closeRecordStore();
		}
		catch(Exception e)
		{
			System.out.println("Exception caught "+e);
		}
	}

	static void savegames()
	{
		try
		{
			gamesstore=RecordStore.openRecordStore("games",true);
			baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);
			dos.writeInt(vargames);
			bytes = baos.toByteArray();
			if (gamesstore.getNumRecords() > 0) gamesstore.setRecord(1, bytes, 0, bytes.length);
			else gamesstore.addRecord(bytes, 0, bytes.length);
			gamesstore.closeRecordStore();
			dos = null;
			baos = null;
		}
		catch(Exception e)
		{
			System.out.println("Exception caught "+e);
		}
	}

	static void savelongdist()
	{
		try
		{
			longdiststore=RecordStore.openRecordStore("longdist",true);
			baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);
			dos.writeInt(varlongdist);
			bytes = baos.toByteArray();
			if (longdiststore.getNumRecords() > 0) longdiststore.setRecord(1, bytes, 0, bytes.length);
			else longdiststore.addRecord(bytes, 0, bytes.length);
			longdiststore.closeRecordStore();
			dos = null;
			baos = null;
		}
		catch(Exception e)
		{
			System.out.println("Exception caught "+e);
		}
	}

	static void getlongdist()
	{
		try
		{
			longdiststore=RecordStore.openRecordStore("longdist",true);
			if (longdiststore.getNumRecords() > 0)
			{
				bytes = longdiststore.getRecord(1);
				bais = new ByteArrayInputStream(bytes);
				dis = new DataInputStream(bais);
				varlongdist = dis.readInt();
				dis = null;
				bais = null;
			}
			longdiststore.closeRecordStore();
		}
		catch(Exception e)
		{
			System.out.println("Exception caught "+e);
		}
	}

	static void savemostcoins()
	{
		try
		{
			mostcoinsstore=RecordStore.openRecordStore("mostcoins",true);
			baos = new ByteArrayOutputStream();
			dos = new DataOutputStream(baos);
			dos.writeInt(varmostcoins);
			bytes = baos.toByteArray();
			if (mostcoinsstore.getNumRecords() > 0) mostcoinsstore.setRecord(1, bytes, 0, bytes.length);
			else mostcoinsstore.addRecord(bytes, 0, bytes.length);
			mostcoinsstore.closeRecordStore();
			dos = null;
			baos = null;
		}
		catch(Exception e)
		{
			System.out.println("Exception caught "+e);
		}
	}

	/**
	 * Like the other getters, it leaves varmostcoins as it is when the mostcoins store is empty.
	 */
	static void getmostcoins()
	{
		try
		{
			mostcoinsstore=RecordStore.openRecordStore("mostcoins",true);
			if (mostcoinsstore.getNumRecords() > 0)
			{
				bytes = mostcoinsstore.getRecord(1);
				bais = new ByteArrayInputStream(bytes);
				dis = new DataInputStream(bais);
				varmostcoins = dis.readInt();
				dis = null;
				bais = null;
			}
			mostcoinsstore.closeRecordStore();
		}
		catch(Exception e)
		{
			System.out.println("Exception caught "+e);
		}
	}

}
