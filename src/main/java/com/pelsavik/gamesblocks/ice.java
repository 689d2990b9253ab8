package com.pelsavik.gamesblocks;

	/**
	 * One block cell: grid position, color and flags.
	 */
	public class ice {
		
		/**
		 * dx and dy start at -1 for both constructors; gray1 is set by neither and starts false.
		 */
		public int x, y, dx = -1, dy = -1, color;
		public boolean exist;
		public boolean gray;
		public boolean gray1;
		
		// сonstructor 1
		public ice(int x, int y, int c){
			
			this.x = x;
			this.y = y;
			exist = true;
			color = c;
			gray = false;
		}

		// сonstructor 2
		public ice(int x, int y, boolean b, int c, boolean g){
			
			this.x = x;
			this.y = y;
			exist = b;
			color = c;
			gray = g;
		}

	}
