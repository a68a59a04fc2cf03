package lanvizo.photoeditorforinstapic;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.regex.Matcher;

/**
 * Orders strings by their embedded numbers when both have the same count of number groups.
 */
public class NaturalOrderComparator implements Comparator
{
	final BaseActivity owner;
  public NaturalOrderComparator(BaseActivity owner)
  {
	  this.owner = owner;
  }

  ArrayList extractNumbers(String text)
  {
    ArrayList numbers = new ArrayList();
    Matcher matcher = this.owner.numberPattern.matcher(text);
    while (matcher.find())
      numbers.add(matcher.group(1));
    return numbers;
  }

  @Override
  public int compare(Object first, Object second)
  {
    String str1 = (String)first;
    String str2 = (String)second;
    ArrayList numbers1 = extractNumbers(str1);
    ArrayList numbers2 = extractNumbers(str2);
    // Strings without numbers, or with different group counts, fall back to plain string order.
    if ((numbers1.size() == 0) || (numbers1.size() != numbers2.size()))
      return str1.compareTo(str2);
    // find the first number group that differs
    int i;
    String part1 = "";
    String part2 = "";
    for (i = 0; i < numbers1.size(); i++)
    {
      part1 = (String)numbers1.get(i);
      part2 = (String)numbers2.get(i);
      if (!part1.equals(part2))
        break;
    }
    if (i != numbers1.size())
    {
      int j;
      int k;
      try
      {
        // Groups too large for an int fall back to plain string order.
        j = Integer.parseInt(part1);
        k = Integer.parseInt(part2);
      }
      catch (NumberFormatException e)
      {
        return str1.compareTo(str2);
      }
      // the numeric order only decides when all later groups match
      for (int m = i + 1; m < numbers1.size(); m++)
      {
        if (!((String)numbers1.get(m)).equals(numbers2.get(m)))
          return str1.compareTo(str2);
      }
      // Example: img2 vs img10 gives 2 < 10, so -1, while plain order would put img10 first. Equal
      // values written differently (01 and 1) fall back to plain string order. Never returns 0 here.
      return j < k ? -1 : j > k ? 1 : str1.compareTo(str2);
    }
    // All groups equal gives 0 even when the surrounding text differs.
    return 0;
  }
}
