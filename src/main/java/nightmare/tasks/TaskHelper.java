package nightmare.tasks;

public class TaskHelper
{
}
